/*
 * The host part of a browser's applet plug-in, which is not to be had here, and no more: runs the
 * simulation's applet in a frame. From the project's folder, after the build:
 *
 *   java -cp target/charge-trajectories.jar examples/AppletHost.java [name=value ...]
 *
 * The code base is the current folder, and the name=value arguments are the applet's parameters.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;

import users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg.Charge_Trajectories_in_3D_Electrostatic_Fields;
import users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg.Charge_Trajectories_in_3D_Electrostatic_FieldsApplet;

/**
 * The Applet class is deprecated for removal, and this line keeps the warnings quiet.
 */
@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    // The name ends at the first '=', so "a=b=c" sets a to "b=c". An argument with no '=' throws
    // StringIndexOutOfBoundsException.
    for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    // The canonical current folder serves as both the document base and the code base.
    URL codebase = new File(".").getCanonicalFile().toURI().toURL();
    Charge_Trajectories_in_3D_Electrostatic_FieldsApplet applet = new Charge_Trajectories_in_3D_Electrostatic_FieldsApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("Charge Trajectories in 3D Electrostatic Fields");
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // Closing the window stops the applet before the frame is disposed.
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) { applet.stop(); }
    });
    // This is set before pack(), so the frame takes the size of the applet.
    applet.setPreferredSize(Charge_Trajectories_in_3D_Electrostatic_Fields._getEjsAppletDimension());
    frame.add(applet);
    frame.pack();
    // init() runs with the applet already inside the frame, so it finds its parent frame.
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
