/*
 * Stand-in for the simulation runtime: the classical Runge-Kutta method, of order 4.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class RK4 extends ButcherTableauSolver {
  public RK4() {
    super(new double[][] {
        {},
        { 0.5 },
        { 0, 0.5 },
        { 0, 0, 1 }
      },
      new double[] { 1.0 / 6, 1.0 / 3, 1.0 / 3, 1.0 / 6 });
  }
}
