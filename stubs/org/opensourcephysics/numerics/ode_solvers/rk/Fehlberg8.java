/*
 * Stand-in for the simulation runtime: Fehlberg's 7(8) method, stepping with its solution of order 8.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg8 extends ButcherTableauSolver {
  public Fehlberg8() {
    super(Fehlberg78.A, new double[] { 0, 0, 0, 0, 0, 34.0 / 105, 9.0 / 35, 9.0 / 35, 9.0 / 280, 9.0 / 280, 0, 41.0 / 840, 41.0 / 840 });
  }
}
