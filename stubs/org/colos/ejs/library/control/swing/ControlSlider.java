/*
 * Stand-in for the simulation runtime: a slider of a view, bound to a double variable.
 * Written from its callers in src/.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (updating) return;
      slider.takePosition();
      changed(slider.getDoubleValue());
    });
  }

  public Object getObject() { return slider; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "format": slider.setFormat(value.toString()); break;
      case "ticks": slider.setTicks((int) toDouble(value)); break;
      case "closest": slider.setClosest(toBoolean(value)); break;
      case "orientation":
        slider.setOrientation("VERTICAL".equalsIgnoreCase(value.toString()) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        break;
      default: super.apply(property, value);
    }
  }
}
