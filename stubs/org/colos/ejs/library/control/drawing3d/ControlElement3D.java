/*
 * Stand-in for the simulation runtime: an element of a view drawn in a 3D panel. A colour bound to a
 * variable that holds null leaves the colour as it was. Written from its callers in src/.
 */
package org.colos.ejs.library.control.drawing3d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Element;

public abstract class ControlElement3D extends ControlElement {
  private final Element element;

  protected ControlElement3D(Element element) { this.element = element; }

  public Object getObject() { return element; }

  @Override
  protected void apply(String property, Object value) {
    Color color = "lineColor".equals(property) || "fillColor".equals(property) ? toColor(value) : null;
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "z": element.z = toDouble(value); break;
      case "sizeX": element.sizeX = toDouble(value); break;
      case "sizeY": element.sizeY = toDouble(value); break;
      case "sizeZ": element.sizeZ = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "lineWidth": element.lineWidth = (float) toDouble(value); break;
      case "lineColor": if (color != null) element.lineColor = color; break;
      case "fillColor": if (color != null) element.fillColor = color; break;
      default: super.apply(property, value);
    }
  }
}
