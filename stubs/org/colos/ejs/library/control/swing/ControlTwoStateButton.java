/*
 * Stand-in for the simulation runtime: a button with two faces. While its variable is true it shows the
 * "On" face and runs actionOn, while it is false the "Off" face and actionOff. Written from its callers in src/.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean on = true;
  private String textOn = "", textOff = "";
  private Color foregroundOn, backgroundOn, foregroundOff, backgroundOff;

  public ControlTwoStateButton() {
    button.addActionListener(e -> {
      runAction(on ? "actionOn" : "actionOff");
      runAction("_ejs_SecondAction_");
    });
  }

  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "textOn": textOn = String.valueOf(value); break;
      case "textOff": textOff = String.valueOf(value); break;
      case "foreground": foregroundOn = toColor(value); break;
      case "background": backgroundOn = toColor(value); break;
      case "foregroundOff": foregroundOff = toColor(value); break;
      case "backgroundOff": backgroundOff = toColor(value); break;
      default: super.apply(property, value); return;
    }
    button.setText(on ? textOn : textOff);
    button.setForeground(on ? foregroundOn : foregroundOff);
    button.setBackground(on ? backgroundOn : backgroundOff);
  }
}
