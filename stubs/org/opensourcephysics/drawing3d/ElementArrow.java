/*
 * Stand-in for the simulation runtime: an arrow in a 3D panel, from (x, y, z) by (sizeX, sizeY, sizeZ).
 */
package org.opensourcephysics.drawing3d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class ElementArrow extends Element {
  public void draw(Graphics2D g, DrawingPanel3D panel) {
    if (!visible) return;
    Point2D from = panel.project(x, y, z), to = panel.project(x + sizeX, y + sizeY, z + sizeZ);
    double dx = to.getX() - from.getX(), dy = to.getY() - from.getY(), length = Math.hypot(dx, dy);
    if (length < 1) return;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(new Line2D.Double(from, to));
    double head = Math.min(8, length / 2), ux = dx / length * head, uy = dy / length * head;
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(to.getX(), to.getY());
    tip.lineTo(to.getX() - ux - uy / 2, to.getY() - uy + ux / 2);
    tip.lineTo(to.getX() - ux + uy / 2, to.getY() - uy - ux / 2);
    tip.closePath();
    g.setColor(fillColor);
    g.fill(tip);
  }
}
