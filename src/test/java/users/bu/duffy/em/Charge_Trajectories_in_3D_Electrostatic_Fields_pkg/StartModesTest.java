/*
 * Tests the other ways the simulation starts besides its own main window: as an applet with the
 * parameters of a Moodle page, as an applet inside a caller's frame, as a pane for a caller's
 * frame, and with command-line options in launcher mode. Applets get an AppletStub made here,
 * whose parameters come from "name=value" strings. The AppletContext is null and resize requests
 * are ignored.
 */
package users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;

/** The other ways to start the simulation: options, launcher mode, the applet and the embedded pane */
@SuppressWarnings("removal")
class StartModesTest {
  static Charge_Trajectories_in_3D_Electrostatic_FieldsApplet applet(String... parameters) throws Exception {
    Map<String, String> values = new HashMap<String, String>();
    // Each string is cut at its first '='. A value that holds another '=' loses what follows, and
    // "name=" throws, because split drops the empty value.
    for (String parameter : parameters) values.put(parameter.split("=")[0], parameter.split("=")[1]);
    URL codebase = new URL("file:/tmp/");
    Charge_Trajectories_in_3D_Electrostatic_FieldsApplet applet = new Charge_Trajectories_in_3D_Electrostatic_FieldsApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return values.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    return applet;
  }

  static JButton button(Container container, String text) {
    for (Component c : container.getComponents()) {
      if (c instanceof JButton && text.equals(((JButton) c).getText())) return (JButton) c;
      // The search is depth first, in component order. It gives the first button whose text
      // matches exactly, or null.
      JButton found = c instanceof Container ? button((Container) c, text) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  void theAppletCapturesTheMainWindowAndConnectsToMoodleWithAllSixParameters() throws Exception {
    // Six parameters for the link to Moodle, plus the locale.
    Charge_Trajectories_in_3D_Electrostatic_FieldsApplet applet = applet("moodle_upload_file=f", "ejsapp_id=1", "user_id=2",
        "context_id=3", "language=en", "username=u", "locale=es");
    applet.init();
    Charge_Trajectories_in_3D_Electrostatic_Fields model = (Charge_Trajectories_in_3D_Electrostatic_Fields) applet._model;
    // With all six present, the simulation gets a Moodle link.
    assertNotNull(model._simulation.moodle);
    assertEquals("es", model._simulation.getLocaleItem().getLocale().getLanguage());
    // The drawing panel now sits inside the applet, and the main window itself stays hidden.
    assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel3D, applet));
    assertFalse(model._view.MainWindow.isVisible());
    button(applet.getContentPane(), "Step Forward").doClick(0);
    assertEquals(0.01, model.x, 1e-12);
    model.q = -1;
    // _initialize keeps x at 0.01 but works out the colour again from q = −1, so it runs without
    // resetting the state.
    applet._initialize();
    assertEquals(0.01, model.x, 1e-12);
    assertEquals(new Color(0, 0, 250), model.colorball);
    applet._reset();
    assertEquals(0, model.x);
    model._play();
    // Stopping the applet must pause a running simulation and dispose the main window.
    applet.stop();
    assertTrue(model._simulation.isPaused());
    assertFalse(model._view.MainWindow.isDisplayable());
  }

  @Test
  void theAppletInAFrameBuildsAPanelAndGetsNoMoodleWithAParameterMissing() throws Exception {
    Charge_Trajectories_in_3D_Electrostatic_FieldsApplet applet = applet("moodle_upload_file=f", "ejsapp_id=1", "user_id=2",
        "context_id=3", "language=en");
    JFrame frame = new JFrame();
    frame.add(applet);
    applet.init();
    Charge_Trajectories_in_3D_Electrostatic_Fields model = (Charge_Trajectories_in_3D_Electrostatic_Fields) applet._model;
    assertNull(model._simulation.moodle);
    // Inside a frame, the main window's own component is put into the applet, and the help window
    // is owned by that frame.
    assertTrue(SwingUtilities.isDescendingFrom(model._view.MainWindow, applet));
    assertSame(frame, ((Window) model._view.helpBox).getOwner());
    applet.stop();
    frame.dispose();
  }

  @Test
  void theModelPaneWorksInTheCallersFrameThatOwnsTheHelpWindow() throws Exception {
    JFrame frame = new JFrame();
    // The pane is made for the caller's frame, which then owns the help window.
    JComponent pane = Charge_Trajectories_in_3D_Electrostatic_Fields.getModelPane(new String[0], frame);
    frame.setContentPane(pane);
    frame.pack();
    frame.setVisible(true);
    button(pane, "Show Help").doClick(0);
    assertNotNull(button(pane, "Hide Help"));
    // The help window is a JDialog owned by the frame and titled "Help". The cast runs only on
    // owned windows that are showing.
    assertTrue(Arrays.stream(frame.getOwnedWindows()).anyMatch(w -> w.isShowing() && "Help".equals(((JDialog) w).getTitle())));
    // Nothing here holds a model to call onExit on, so every open window is disposed.
    for (Window window : Window.getWindows()) window.dispose();
  }

  @Test
  void theOptionsSetTheLookAndFeelAndTheLauncherMode() throws Exception {
    // The look and feel in use is saved, to be put back at the end.
    String lookAndFeel = UIManager.getLookAndFeel().getClass().getName();
    System.setProperty("org.osp.launcher", "true");
    try {
      // "NIMBUS" chooses Nimbus by its short name, and "-_doNotDecorateWindows" turns off the look
      // and feel's window decorations.
      Charge_Trajectories_in_3D_Electrostatic_Fields._common_initialization(new String[] { "-_lookAndFeel", "NIMBUS", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      // The look and feel is chosen by its full class name. The later "-_decorateWindows" wins
      // over the earlier "-_doNotDecorateWindows".
      Charge_Trajectories_in_3D_Electrostatic_Fields._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel",
          "javax.swing.plaf.metal.MetalLookAndFeel", "-_decorateWindows" });
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      assertTrue(OSPRuntime.isLauncherMode());
      Charge_Trajectories_in_3D_Electrostatic_Fields model = new Charge_Trajectories_in_3D_Electrostatic_Fields(new String[0]);
      // In launcher mode, closing the main window must dispose it.
      model._view.MainWindow.dispatchEvent(new WindowEvent((Window) model._view.MainWindow, WindowEvent.WINDOW_CLOSING));
      assertFalse(model._view.MainWindow.isDisplayable());
    } finally {
      // The property, the launcher mode and the look and feel are all put back, so later tests
      // start as before.
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
      OSPRuntime.setLookAndFeel(false, lookAndFeel);
    }
  }
}
