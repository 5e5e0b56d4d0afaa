/*
 * Stand-in for the simulation runtime: a window of a view, or a panel where the view is built inside
 * another program's frame. Written from its callers in src/.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private final JPanel content = new JPanel(new BorderLayout());
  private Window window;
  private boolean exit;

  @Override
  protected void init(EjsControl control, String name) {
    super.init(control, name);
    if (control.isEmbedded(name)) return;
    window = control.getOwnerFrame() == null ? new JFrame() : new JDialog(control.getOwnerFrame());
    ((RootPaneContainer) window).setContentPane(content);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) { closing(); }
    });
  }

  /** The window, or the panel where the view is built inside another frame */
  public Object getObject() { return window != null ? window : content; }

  @Override
  protected Container container() { return content; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "background": content.setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "size":
        if (window != null) window.setSize(toDimension(value));
        else content.setPreferredSize(toDimension(value));
        break;
      case "title":
        if (window instanceof Frame) ((Frame) window).setTitle(value.toString());
        else if (window != null) ((Dialog) window).setTitle(value.toString());
        break;
      case "location":
        if (window == null) break;
        Point origin = EjsControl.screenOrigin();
        Dimension at = toDimension(value);
        window.setLocation(origin.x + at.width, origin.y + at.height);
        break;
      // A window whose content was captured by an applet stays hidden
      case "visible":
        if (window != null) show(window, toBoolean(value) && ((RootPaneContainer) window).getContentPane() == content);
        break;
      default: super.apply(property, value);
    }
  }

  /** The window is closing: closing the main window ends the program, or only the simulation in launcher mode */
  private void closing() {
    runAction("onClosing");
    runAction("_ejs_SecondAction_");
    if (!exit) return;
    if (OSPRuntime.isLauncherMode()) control.getSimulation().onExit();
    else System.exit(0);
  }
}
