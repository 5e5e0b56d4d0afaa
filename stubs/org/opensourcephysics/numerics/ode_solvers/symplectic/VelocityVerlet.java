/*
 * Stand-in for the simulation runtime: the velocity Verlet method, of order 2, for a state laid out as
 * positions, then velocities, then time. Where the ODE does not say that its acceleration is independent
 * of the velocity, the rate is taken again after the velocities move, and the velocities move again.
 */
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class VelocityVerlet implements SolverEngine {
  public void step(EjsS_ODE ode, double h) {
    double[] state = ode.getState();
    int n = (state.length - 1) / 2;
    double[] before = new double[state.length], after = new double[state.length];
    ode.getRate(state, before);
    double[] velocities = new double[n];
    System.arraycopy(state, n, velocities, 0, n);
    for (int i = 0; i < n; i++) state[i] += h * velocities[i] + h * h / 2 * before[n + i];
    state[2 * n] += h * before[2 * n];
    boolean independent = ode instanceof VelocityVerletSavvy && ((VelocityVerletSavvy) ode).isAccelerationIndependentOfVelocity();
    for (int pass = independent ? 1 : 0; pass < 2; pass++) {
      ode.getRate(state, after);
      for (int i = 0; i < n; i++) state[n + i] = velocities[i] + h / 2 * (before[n + i] + after[n + i]);
    }
  }
}
