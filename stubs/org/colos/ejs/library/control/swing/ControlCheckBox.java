/*
 * Stand-in for the simulation runtime: a check box of a view, bound to a boolean variable.
 * Written from its callers in src/.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(e -> changed(checkBox.isSelected()));
  }

  public Object getObject() { return checkBox; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable":
      case "selected": checkBox.setSelected(toBoolean(value)); break;
      case "text": checkBox.setText(String.valueOf(value)); break;
      default: super.apply(property, value);
    }
  }
}
