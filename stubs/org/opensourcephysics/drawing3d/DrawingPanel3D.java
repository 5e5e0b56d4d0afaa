/*
 * Stand-in for the simulation runtime: a panel that draws its elements in a plain projection of a box;
 * dragging the mouse turns the view.
 */
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  private final List<Element> elements = new ArrayList<Element>();
  /** minimumX, maximumX, minimumY, maximumY, minimumZ, maximumZ */
  private final double[] box = { -1, 1, -1, 1, -1, 1 };
  /** The angles of the view: around the z axis, and above the xy plane */
  private double alpha = 0.6, beta = 0.4;
  private Point dragged;

  public DrawingPanel3D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) { dragged = e.getPoint(); }

      @Override
      public void mouseDragged(MouseEvent e) {
        alpha -= (e.getX() - dragged.x) * 0.01;
        beta += (e.getY() - dragged.y) * 0.01;
        dragged = e.getPoint();
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) { elements.add(element); }

  /** Sets a bound of the box: 0 minimumX, 1 maximumX ... 5 maximumZ */
  public void setBound(int index, double value) { box[index] = value; }

  /** Where a point of the box is drawn */
  public Point2D project(double x, double y, double z) {
    double nx = 2 * (x - box[0]) / (box[1] - box[0]) - 1, ny = 2 * (y - box[2]) / (box[3] - box[2]) - 1;
    double nz = 2 * (z - box[4]) / (box[5] - box[4]) - 1;
    double u = -nx * Math.sin(alpha) + ny * Math.cos(alpha);
    double v = nz * Math.cos(beta) - (nx * Math.cos(alpha) + ny * Math.sin(alpha)) * Math.sin(beta);
    return new Point2D.Double(getWidth() / 2.0 + u * scale(), getHeight() / 2.0 - v * scale());
  }

  /** How many pixels a length along x takes */
  public double pixels(double length) { return 2 * length / (box[1] - box[0]) * scale(); }

  private double scale() { return 0.3 * Math.min(getWidth(), getHeight()); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setColor(Color.LIGHT_GRAY);
    for (int i = 0; i < 8; i++) {
      for (int bit = 1; bit < 8; bit <<= 1) {
        if ((i & bit) == 0) g.draw(new Line2D.Double(corner(i), corner(i | bit)));
      }
    }
    for (Element element : elements) element.draw(g, this);
    g.dispose();
  }

  private Point2D corner(int i) {
    return project(box[i & 1], box[2 + (i >> 1 & 1)], box[4 + (i >> 2 & 1)]);
  }
}
