/*
 * Stand-in for the simulation runtime: a trail of a view in a 3D panel, which adds the point
 * (inputX, inputY, inputZ) at each update of the view.
 */
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.MultiTrail;

public class ControlTrail3D extends ControlElement3D {
  private final MultiTrail trail;
  private double inputX, inputY, inputZ;

  public ControlTrail3D() {
    this(new MultiTrail());
  }

  private ControlTrail3D(MultiTrail trail) {
    super(trail);
    this.trail = trail;
  }

  public void clear() { trail.clear(); }

  @Override
  public void refresh(String variable) {
    super.refresh(variable);
    if (variable == null) trail.addPoint(inputX, inputY, inputZ);
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "inputX": inputX = toDouble(value); break;
      case "inputY": inputY = toDouble(value); break;
      case "inputZ": inputZ = toDouble(value); break;
      default: super.apply(property, value);
    }
  }
}
