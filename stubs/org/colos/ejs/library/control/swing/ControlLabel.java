/*
 * Stand-in for the simulation runtime: a label of a view. Written from its callers in src/.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() { return label; }

  @Override
  protected void apply(String property, Object value) {
    if ("text".equals(property)) label.setText(String.valueOf(value));
    else super.apply(property, value);
  }
}
