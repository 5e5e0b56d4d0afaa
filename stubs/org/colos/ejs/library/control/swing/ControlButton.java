/*
 * Stand-in for the simulation runtime: a button of a view that runs its action, then its second action.
 * Written from its callers in src/.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> {
      runAction("action");
      runAction("_ejs_SecondAction_");
    });
  }

  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    if ("text".equals(property)) button.setText(String.valueOf(value));
    else super.apply(property, value);
  }
}
