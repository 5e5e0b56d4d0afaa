/*
 * Tests the calls that the model offers beside its controls: choosing the ODE solver of the
 * evolution page by name or by class, and switching its pages on and off. A solver is judged by
 * how far one half turn of a known circle ends from where it should. Error and warning texts are
 * caught by swapping System.err or System.out for an in-memory stream for the length of one call.
 */
package users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ode_solvers.rk.RK4;

/** The calls the model offers to switch its ODE solver and its code pages */
class ModelCallsTest {
  Charge_Trajectories_in_3D_Electrostatic_Fields model;

  @BeforeEach
  void start() {
    model = new Charge_Trajectories_in_3D_Electrostatic_Fields();
  }

  @AfterEach
  void stop() {
    model._simulation.onExit();
  }

  /** Runs the circle of q = m = Bz = 1 from v = (1, 0, 0) with steps of dt up to t = pi, and gives the distance from (0, -2, 0) */
  double circleError(double dt) {
    // q and m are 1 by default, so with Bz = 1 and vx = 1 the particle should be at (0, −2, 0) at
    // t = π.
    model.Bz = 1;
    model.dt = dt;
    while (model.t + dt < Math.PI) model._step();
    // model.dt stays changed after this helper. The callers reset the model or use it only once.
    model.dt = Math.PI - model.t;
    model._step();
    return Math.sqrt(model.x * model.x + (model.y + 2) * (model.y + 2) + model.z * model.z);
  }

  /** What the call prints on the stream that System.err, or System.out, stands for */
  static String printed(boolean error, Runnable call) {
    PrintStream old = error ? System.err : System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Autoflush sends each println straight into the buffer.
    if (error) System.setErr(new PrintStream(out, true));
    else System.setOut(new PrintStream(out, true));
    try {
      call.run();
    } finally {
      // The old stream comes back even when the call throws, so the test run's own output is not
      // lost.
      if (error) System.setErr(old);
      else System.setOut(old);
    }
    return out.toString();
  }

  @Test
  void everySolverRunsTheCircleWithinTheBoundOfItsOrder() {
    // Each row gives the name passed to _setSolverClass, the class it must pick under
    // org.opensourcephysics.numerics.ode_solvers, and the largest circle error allowed at dt =
    // 0.01.
    Object[][] solvers = { { "Euler", "rk.Euler", 0.02 }, { "Euler-Richardson", "rk.EulerRichardson", 1e-4 },
        { "Runge-Kutta", "rk.RK4", 1e-9 }, { "Bogacki", "rk.BogackiShampine23", 1e-6 }, { "Cash-Karp", "rk.CashKarp45", 1e-12 },
        { "Fehlberg 8", "rk.Fehlberg8", 1e-13 }, { "Fehlberg 7(8)", "rk.Fehlberg78", 1e-13 }, { "Dopri5", "rk.Dopri5", 1e-12 },
        { "Dopri 853", "rk.Dopri853", 1e-13 }, { "Radau5", "rk.Radau5", 1e-12 }, { "Verlet", "symplectic.VelocityVerlet", 1e-4 } };
    for (Object[] solver : solvers) {
      // Resetting before each solver puts back the start state and dt = 0.01, which circleError
      // changed.
      model._reset();
      assertEquals("org.opensourcephysics.numerics.ode_solvers." + solver[1], model._setSolverClass("Evol Page", (String) solver[0]));
      double error = circleError(0.01);
      assertTrue(error < (Double) solver[2], solver[0] + " misses by " + error);
    }
  }

  @Test
  void theSolverCallsTakeAClassAndReportWrongNames() {
    model._setSolverClass("Evol Page", RK4.class);
    // The ODE of "Evol Page" and the event solver asked for by page name must be one object.
    assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
    assertTrue(circleError(0.01) < 1e-9);
    assertNull(model._getODE("Physics"));
    assertNull(model._getODE(null));
    assertNull(model._getEventSolver("Physics"));
    // A page name that is not an ODE is reported on System.err, both for a solver name and for a
    // solver class.
    assertEquals("There is no ODE with this name Physics\n", printed(true, () -> model._setSolverClass("Physics", "RK4")));
    assertEquals("There is no ODE with this name Physics\n", printed(true, () -> model._setSolverClass("Physics", RK4.class)));
    // The message gives the solver name in lower case.
    assertEquals("There is no solver with this name leapfrog\n", printed(true, () -> model._setSolverClass("Evol Page", "Leapfrog")));
    // The cast picks the overload that takes a name. A null name gets its own message.
    assertEquals("Null solver class name!\n", printed(true, () -> model._setSolverClass("Evol Page", (String) null)));
  }

  @Test
  void thePagesSwitchTheEvolutionAndTheColourOnAndOff() {
    model._setPageEnabled("Evol Page", false);
    model._step();
    // x and t start at 0 and both stay 0, so with the page off, a step changes neither.
    assertEquals(0, model.x + model.t);
    model._setPageEnabled("Evol Page", true);
    model._step();
    assertEquals(0.01, model.x, 1e-12);
    model._setPageEnabled("Cons Page", false);
    model.q = -1;
    model._step();
    // q = −1 would give blue, but with "Cons Page" off the colour keeps its red.
    assertEquals(new Color(250, 0, 0), model.colorball);
    model._setPageEnabled("Cons Page", true);
    model._step();
    assertEquals(new Color(0, 0, 250), model.colorball);
    // "Init Page" exists, so switching it off prints nothing.
    assertEquals("", printed(false, () -> model._setPageEnabled("Init Page", false)));
    // An unknown page only prints a warning, on System.out, not System.err.
    assertEquals("_setPageEnabled() warning. Page not found: Physics\n", printed(false, () -> model._setPageEnabled("Physics", true)));
  }
}
