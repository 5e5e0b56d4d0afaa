/*
 * Stand-in for the simulation runtime: the applet that a model runs in. Written from its callers in src/.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.swing.ControlWindow;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame that the applet sits in, or null */
  public Frame getParentFrame() {
    Component c = getParent();
    while (c != null && !(c instanceof Frame)) c = c.getParent();
    return (Frame) c;
  }

  /** Puts the view's component of that name into the applet; a window's content moves in and the window stays hidden */
  public void captureWindow(Model model, String name) {
    Component c = model._getView().getComponent(name);
    if (c instanceof Window) {
      ControlWindow.show((Window) c, false);
      RootPaneContainer window = (RootPaneContainer) c;
      c = window.getContentPane();
      window.setContentPane(new JPanel());
    }
    getContentPane().add(c, BorderLayout.CENTER);
    validate();
  }
}
