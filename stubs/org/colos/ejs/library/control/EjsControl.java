/*
 * Stand-in for the simulation runtime: the table of a view's variables and the elements bound to them.
 * Written from its callers in src/.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.drawing3d.ControlTrail3D;

public abstract class EjsControl {
  private static int defaultScreen = 0;
  private final Simulation simulation;
  private final String mainWindowName;
  private final Frame ownerFrame;
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Set<String> listeners = new HashSet<String>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** With a name and a frame, the window of that name is built as a panel, and the frame owns the other windows */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
    mainWindowName = name;
    ownerFrame = frame;
  }

  public abstract void propagateValues();
  public abstract void read(String variable);

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** Where windows are placed: the origin of the default screen, where there is one */
  public static Point screenOrigin() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (defaultScreen < 0 || defaultScreen >= screens.length) return new Point();
    return screens[defaultScreen].getDefaultConfiguration().getBounds().getLocation();
  }

  public Simulation getSimulation() { return simulation; }
  public Frame getOwnerFrame() { return ownerFrame; }
  public boolean isEmbedded(String name) { return ownerFrame != null && name.equals(mainWindowName); }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public void addListener(String variable) { listeners.add(variable); }

  /** Starts with no elements and an empty table */
  public void initialize() {
    elements.clear();
    values.clear();
  }

  // --- The table of variables

  public void setValue(String variable, Object value) { values.put(variable, value); }
  public boolean hasVariable(String variable) { return values.containsKey(variable); }
  public Object getObject(String variable) { return values.get(variable); }
  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }
  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }
  public String getString(String variable) { return (String) values.get(variable); }

  /** A control changed its variable: the table, the other elements and the model take the value */
  public void variableChanged(ControlElement source, String variable, Object value) {
    values.put(variable, value);
    for (ControlElement element : elements.values()) {
      if (element != source) element.refresh(variable);
    }
    if (updateSimulation && listeners.contains(variable)) read(variable);
  }

  /** Calls "target.method()", or "method()" on the simulation, and returns what it returns */
  public Object invoke(String call) {
    int dot = call.indexOf('.');
    Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
    try {
      return target.getClass().getMethod(call.substring(dot + 1, call.indexOf('(')).trim()).invoke(target);
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  // --- Elements

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.init(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : (Component) element.getObject();
  }

  /** Every element takes the values of the table */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh(null);
  }

  public void reset() {
    resetTraces();
    update();
  }

  public void resetTraces() {
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlTrail3D) ((ControlTrail3D) element).clear();
    }
  }

  /** The right-click menu of the main window */
  public void addElementsMenuEntries() {
    Component main = getComponent(simulation.getMainWindow());
    if (main instanceof javax.swing.RootPaneContainer) main = ((javax.swing.RootPaneContainer) main).getContentPane();
    JPopupMenu menu = new JPopupMenu();
    JMenuItem description = new JMenuItem("Description");
    description.addActionListener(e -> simulation.showDescription());
    menu.add(description);
    ((JComponent) main).setComponentPopupMenu(menu);
    inheritPopupMenu((Container) main);
  }

  private static void inheritPopupMenu(Container container) {
    for (Component child : container.getComponents()) {
      if (child instanceof JComponent) ((JComponent) child).setInheritsPopupMenu(true);
      if (child instanceof Container) inheritPopupMenu((Container) child);
    }
  }
}
