/*
 * Stand-in for the simulation runtime: an element of a view, whose properties are constants, variables
 * of the view's table, or calls to the model. Written from its callers in src/.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ControlElement {
  private static final List<String> ACTIONS = Arrays.asList("action", "actionOn", "actionOff", "onClosing", "_ejs_SecondAction_");
  protected EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  private String position;
  /** True while the element takes a value from the view, so that its listeners tell no change */
  protected boolean updating;

  protected void init(EjsControl control, String name) { this.control = control; }

  /** The visual of this element */
  public abstract Object getObject();

  /** The container that the children of this element go in */
  protected Container container() { return (Container) getObject(); }

  protected void addChild(ControlElement child) {
    container().add((Component) child.getObject(), child.position);
    container().revalidate();
  }

  /**
   * Sets a property to "text" in quotes, a variable of the table (also as %variable%), a call
   * %target.method()%, an action, or a constant.
   */
  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    String text = value.trim();
    if (ACTIONS.contains(property)) actions.put(property, text);
    else if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) take(property, text.substring(1, text.length() - 1));
    else {
      if (text.length() > 2 && text.startsWith("%") && text.endsWith("%")) text = text.substring(1, text.length() - 1);
      if (text.endsWith("()") || control.hasVariable(text)) {
        bindings.put(property, text);
        refresh(text);
      } else take(property, text);
    }
    return this;
  }

  /** Takes again the values of the properties bound to the variable, or of all of them when it is null */
  public void refresh(String variable) {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      String source = binding.getValue();
      if (variable == null || variable.equals(source)) {
        take(binding.getKey(), source.endsWith("()") ? control.invoke(source) : control.getObject(source));
      }
    }
  }

  private void take(String property, Object value) {
    updating = true;
    try {
      apply(property, value);
    } finally {
      updating = false;
    }
  }

  /** Applies a value to a property; what a subclass does not know goes here */
  protected void apply(String property, Object value) {
    Object visual = getObject();
    switch (property) {
      case "parent": control.getElement(value.toString()).addChild(this); break;
      case "position": position = toPosition(value.toString()); break;
      case "layout": container().setLayout(toLayout(value.toString())); break;
      case "background": if (toColor(value) != null) ((Component) visual).setBackground(toColor(value)); break;
      case "foreground": if (toColor(value) != null) ((Component) visual).setForeground(toColor(value)); break;
      case "font": ((Component) visual).setFont(toFont(value.toString())); break;
      case "size": ((Component) visual).setPreferredSize(toDimension(value)); break;
      default: // a property this stand-in needs not, such as waitForReset
    }
  }

  /** The user changed the value of this element: the variable takes it, then the second action runs */
  protected void changed(Object value) {
    if (updating) return;
    String variable = bindings.get("variable");
    if (variable != null) control.variableChanged(this, variable, value);
    runAction("_ejs_SecondAction_");
  }

  protected void runAction(String property) {
    String action = actions.get(property);
    if (action != null) control.invoke(action);
  }

  // --- Constants

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }

  /** A colour, or its name in any case (BLUE, green, DARKGRAY...); null for null or no colour */
  public static Color toColor(Object value) {
    if (value == null || value instanceof Color) return (Color) value;
    String name = value.toString().replace("_", "").trim();
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(name)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException ex) {
          return null;
        }
      }
    }
    return null;
  }

  /** "name,style,size", such as "Dialog,BOLD,16" */
  public static Font toFont(String value) {
    String[] parts = value.split(",");
    String style = parts[1].toUpperCase();
    return new Font(parts[0].trim(), (style.contains("BOLD") ? Font.BOLD : 0) | (style.contains("ITALIC") ? Font.ITALIC : 0),
        Integer.parseInt(parts[2].trim()));
  }

  /** "a,b" as two whole numbers */
  public static Dimension toDimension(Object value) {
    String[] parts = value.toString().split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** "border", or "grid:rows,columns,hgap,vgap" */
  private static LayoutManager toLayout(String value) {
    if (!value.startsWith("grid:")) return new BorderLayout();
    int[] n = Arrays.stream(value.substring(5).split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
    return new GridLayout(n[0], n[1], n[2], n[3]);
  }

  private static String toPosition(String value) {
    switch (value.toLowerCase()) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }
}
