/*
 * Stand-in for the simulation runtime: an ODE that tells a Verlet solver whether its acceleration depends
 * on the velocity.
 */
package org.opensourcephysics.numerics.ode_solvers.symplectic;

public interface VelocityVerletSavvy {
  boolean isAccelerationIndependentOfVelocity();
}
