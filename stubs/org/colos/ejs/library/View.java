/*
 * Stand-in for the simulation runtime: what the simulation asks of a view. Written from its callers in src/.
 */
package org.colos.ejs.library;

public interface View {
  void read();
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
  void reset();
  void update();
  java.awt.Component getComponent(String name);
  void resetTraces();
}
