/*
 * Stand-in for the simulation runtime: a slider of double values between a minimum and a maximum, shown
 * with its value in a format. Written from its callers in src/.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Font;
import java.text.DecimalFormat;
import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  /** The positions of the slider where it does not snap to its ticks */
  private static final int RESOLUTION = 1000;
  private static final Font LABEL_FONT = new Font("Dialog", Font.PLAIN, 10);
  private double minimum = 0, maximum = 1, value = 0;
  private int ticks = 0;
  private boolean closest = false;
  private String text;
  private DecimalFormat format;

  public void setDoubleValue(double value) {
    this.value = value;
    sync();
  }

  /** The value at the slider's position */
  public double getDoubleValue() {
    return minimum + getValue() * (maximum - minimum) / getMaximum();
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    sync();
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    sync();
  }

  /** A text, then a DecimalFormat pattern for the value, such as "Mass = 0.#" */
  public void setFormat(String pattern) {
    int number = pattern.replace('#', '0').indexOf('0');
    text = pattern.substring(0, number);
    format = new DecimalFormat(pattern.substring(number));
    sync();
  }

  /** That many tick marks */
  public void setTicks(int ticks) {
    this.ticks = ticks;
    sync();
  }

  /** Whether the slider snaps to the nearest tick */
  public void setClosest(boolean closest) {
    this.closest = closest;
    sync();
  }

  /** Takes a value from the slider's position */
  void takePosition() {
    value = getDoubleValue();
    showValue();
  }

  private void sync() {
    int positions = closest && ticks > 1 ? ticks - 1 : RESOLUTION;
    setMaximum(positions);
    setMajorTickSpacing(ticks > 1 ? Math.max(1, positions / (ticks - 1)) : 0);
    setPaintTicks(ticks > 1);
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * positions));
    showValue();
  }

  private void showValue() {
    if (format == null) return;
    setBorder(BorderFactory.createTitledBorder(null, text + format.format(value), TitledBorder.LEFT, TitledBorder.TOP, LABEL_FONT));
  }
}
