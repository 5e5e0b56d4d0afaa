/*
 * Stand-in for the simulation runtime: a 3D panel of a view, showing the box from (minimumX, minimumY,
 * minimumZ) to (maximumX, maximumY, maximumZ) with its child elements.
 */
package org.colos.ejs.library.control.drawing3d;

import java.util.Arrays;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.Element;

public class ControlDrawingPanel3D extends ControlElement {
  private static final List<String> BOUNDS = Arrays.asList("minimumX", "maximumX", "minimumY", "maximumY", "minimumZ", "maximumZ");
  private final DrawingPanel3D panel = new DrawingPanel3D();

  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

  @Override
  public void refresh(String variable) {
    super.refresh(variable);
    panel.repaint();
  }

  @Override
  protected void apply(String property, Object value) {
    if (BOUNDS.contains(property)) panel.setBound(BOUNDS.indexOf(property), toDouble(value));
    else super.apply(property, value);
  }
}
