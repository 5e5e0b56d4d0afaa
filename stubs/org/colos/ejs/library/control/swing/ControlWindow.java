/*
 * Stand-in for the simulation runtime: a window of a view, and what keeps all windows hidden while a
 * simulation is built. Written from its callers in src/.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden = false;
  private static final List<Window> toShow = new ArrayList<Window>();

  /** True keeps every window hidden; false shows those that were to be visible meanwhile */
  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (Window window : toShow) window.setVisible(true);
    toShow.clear();
  }

  public static void show(Window window, boolean visible) {
    toShow.remove(window);
    if (visible && keepHidden) toShow.add(window);
    else window.setVisible(visible);
  }
}
