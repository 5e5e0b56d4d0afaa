/*
 * Stand-in for the simulation runtime: the Bogacki-Shampine method, stepping with its solution of order 3.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class BogackiShampine23 extends ButcherTableauSolver {
  public BogackiShampine23() {
    super(new double[][] {
        {},
        { 1.0 / 2 },
        { 0, 3.0 / 4 },
        { 2.0 / 9, 1.0 / 3, 4.0 / 9 }
      },
      new double[] { 2.0 / 9, 1.0 / 3, 4.0 / 9, 0 });
  }
}
