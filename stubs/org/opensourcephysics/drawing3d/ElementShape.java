/*
 * Stand-in for the simulation runtime: a ball in a 3D panel, of diameter sizeX.
 */
package org.opensourcephysics.drawing3d;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

public class ElementShape extends Element {
  public void draw(Graphics2D g, DrawingPanel3D panel) {
    Point2D center = panel.project(x, y, z);
    double radius = Math.max(3, panel.pixels(sizeX) / 2);
    g.setColor(fillColor);
    g.fill(new Ellipse2D.Double(center.getX() - radius, center.getY() - radius, 2 * radius, 2 * radius));
  }
}
