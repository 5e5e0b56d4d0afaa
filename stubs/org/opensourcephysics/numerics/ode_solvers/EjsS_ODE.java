/*
 * Stand-in for the simulation runtime: an ODE of a model, with the calls the model makes on it.
 * Written from its callers in src/.
 */
package org.opensourcephysics.numerics.ode_solvers;

public interface EjsS_ODE {
  /** The state, with the independent variable last; solvers advance it in place */
  double[] getState();
  void getRate(double[] state, double[] rate);

  void initializeSolver();
  InterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  String setSolverClass(String solverName);
}
