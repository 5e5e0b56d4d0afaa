/*
 * Stand-in for the simulation runtime: something drawn in a 3D panel, at (x, y, z) and of size
 * (sizeX, sizeY, sizeZ).
 */
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Element {
  public double x, y, z, sizeX = 1, sizeY = 1, sizeZ = 1;
  public boolean visible = true;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  public float lineWidth = 1;

  public abstract void draw(Graphics2D g, DrawingPanel3D panel);
}
