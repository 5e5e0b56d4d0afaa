/*
 * Stand-in for the simulation runtime: Euler's method, of order 1.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Euler extends ButcherTableauSolver {
  public Euler() {
    super(new double[][] {
        {}
      },
      new double[] { 1 });
  }
}
