/*
 * Stand-in for the simulation runtime: drives a fixed-step solver engine over an ODE. Events, interpolation
 * and tolerances take no part in fixed steps, so their setters do nothing.
 */
package org.opensourcephysics.numerics.ode_solvers;

public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, STATE_NOT_FINITE, TOO_MANY_STEPS }

  private final SolverEngine engine;
  private final EjsS_ODE ode;
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = 10000;
  private ERROR errorCode = ERROR.NO_ERROR;
  private String errorMessage = "";

  public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) {
    this.engine = engine;
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    reinitialize();
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }
  public double getInternalStepSize() { return internalStepSize; }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setBestInterpolation(boolean best) { }
  public void setEstimateFirstStep(boolean estimate) { }
  public void setEnableExceptions(boolean enable) { }
  public void setTolerances(double absolute, double relative) { }
  public void removeAllEvents() { }

  /** Takes up the state as it now is */
  public void reinitialize() {
    errorCode = ERROR.NO_ERROR;
    checkState();
  }

  /** Takes up the state as the user left it */
  public void userReinitialize() { reinitialize(); }

  public double getIndependentVariableValue() {
    double[] state = ode.getState();
    return state[state.length - 1];
  }

  /** Advances by the step size in internal steps, and returns the new time */
  public double step() {
    errorCode = ERROR.NO_ERROR;
    int steps = (int) Math.ceil(Math.abs(stepSize / internalStepSize) - 1e-9);
    if (steps > maximumInternalSteps) {
      setError(ERROR.TOO_MANY_STEPS, "A step of " + stepSize + " needs " + steps
          + " internal steps, more than the maximum of " + maximumInternalSteps);
      return getIndependentVariableValue();
    }
    for (int i = 0; i < steps && errorCode == ERROR.NO_ERROR; i++) {
      engine.step(ode, stepSize / steps);
      checkState();
    }
    return getIndependentVariableValue();
  }

  /** Advances by one internal step, and returns the new time */
  public double maxStep() {
    errorCode = ERROR.NO_ERROR;
    engine.step(ode, internalStepSize);
    checkState();
    return getIndependentVariableValue();
  }

  public ERROR getErrorCode() { return errorCode; }
  public String getErrorMessage() { return errorMessage; }

  private void checkState() {
    for (double value : ode.getState()) {
      if (!Double.isFinite(value)) {
        setError(ERROR.STATE_NOT_FINITE, "The state of the ODE is no longer finite");
        return;
      }
    }
  }

  private void setError(ERROR code, String message) {
    errorCode = code;
    errorMessage = message;
  }
}
