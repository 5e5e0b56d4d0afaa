/*
 * Stand-in for the simulation runtime: a ball of a view in a 3D panel.
 */
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementShape;

public class ControlShape3D extends ControlElement3D {
  public ControlShape3D() { super(new ElementShape()); }
}
