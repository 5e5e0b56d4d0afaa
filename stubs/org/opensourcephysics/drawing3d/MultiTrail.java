/*
 * Stand-in for the simulation runtime: a trail of points in a 3D panel, which the model may add to from
 * another thread while it is drawn.
 */
package org.opensourcephysics.drawing3d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiTrail extends Element {
  private final List<double[]> points = new ArrayList<double[]>();

  /** Adds the point, unless it repeats the last one */
  public synchronized void addPoint(double x, double y, double z) {
    double[] point = { x, y, z };
    if (points.isEmpty() || !Arrays.equals(point, points.get(points.size() - 1))) points.add(point);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized void draw(Graphics2D g, DrawingPanel3D panel) {
    Path2D.Double path = new Path2D.Double();
    for (double[] point : points) {
      Point2D p = panel.project(point[0], point[1], point[2]);
      if (path.getCurrentPoint() == null) path.moveTo(p.getX(), p.getY());
      else path.lineTo(p.getX(), p.getY());
    }
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(path);
  }
}
