/*
 * Stand-in for the simulation runtime: a one-step ODE solver. Implementations have a public no-argument
 * constructor.
 */
package org.opensourcephysics.numerics.ode_solvers;

public interface SolverEngine {
  /** Advances ode.getState() in place by one step of size h */
  void step(EjsS_ODE ode, double h);
}
