/*
 * Stand-in for the simulation runtime: the fixed-step Runge-Kutta engine that the solvers of this package
 * share; each gives its Butcher tableau. A row i of A holds the coefficients a[i][0..], so an explicit
 * tableau has rows shorter than their index. An explicit tableau takes one pass over its stages; an
 * implicit one repeats the passes (fixed-point iteration) until the stages settle.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public abstract class ButcherTableauSolver implements SolverEngine {
  private final double[][] a;
  private final double[] b;
  private final boolean explicit;

  protected ButcherTableauSolver(double[][] a, double[] b) {
    this.a = a;
    this.b = b;
    boolean lower = true;
    for (int i = 0; i < a.length; i++) lower &= a[i].length <= i;
    explicit = lower;
  }

  public void step(EjsS_ODE ode, double h) {
    double[] y = ode.getState();
    double[] stage = new double[y.length];
    double[][] k = new double[b.length][y.length];
    for (int pass = 0; pass < 100; pass++) {
      double change = 0, size = 1;
      for (int i = 0; i < b.length; i++) {
        for (int j = 0; j < y.length; j++) {
          double sum = 0;
          for (int l = 0; l < a[i].length; l++) sum += a[i][l] * k[l][j];
          stage[j] = y[j] + h * sum;
        }
        double[] before = k[i].clone();
        ode.getRate(stage, k[i]);
        for (int j = 0; j < y.length; j++) {
          change = Math.max(change, Math.abs(k[i][j] - before[j]));
          size = Math.max(size, Math.abs(k[i][j]));
        }
      }
      if (explicit || change <= 1e-15 * size) break;
    }
    for (int j = 0; j < y.length; j++) {
      double sum = 0;
      for (int i = 0; i < b.length; i++) sum += b[i] * k[i][j];
      y[j] += h * sum;
    }
  }
}
