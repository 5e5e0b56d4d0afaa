/*
 * Tests the main window of the simulation through the model's own view. Each test builds a fresh
 * model, works its buttons and sliders, then checks the model's variables, the labels and what the
 * 3D panel draws. Drawing is checked by painting the panel into an off-screen image and counting
 * the pixels of one exact colour. Clicks that must finish on the Swing event thread before the
 * checks go through invokeAndWait. The others run on the test thread. After each test the
 * simulation's exit call stops it, so no run or window carries over into the next test.
 */
package users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.DoubleSupplier;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs of the main window, driven through the model's own view */
class ChargeTrajectoriesTest {
  /**
   * The ball's colour while the charge is positive, as the first test asserts. Pixel counts
   * compare only its RGB bits.
   */
  static final Color RED = new Color(250, 0, 0);
  Charge_Trajectories_in_3D_Electrostatic_Fields model;
  Charge_Trajectories_in_3D_Electrostatic_FieldsView view;

  /**
   * JUnit gives every test its own instance and calls this before each one, so the two fields
   * never hold the model of another test.
   */
  @BeforeEach
  void start() {
    model = new Charge_Trajectories_in_3D_Electrostatic_Fields();
    view = model._view;
  }

  @AfterEach
  void stop() {
    model._simulation.onExit();
  }

  static String label(Component c) {
    // Buttons give their text. Any other component must be a JSlider with a TitledBorder, or the
    // casts throw ClassCastException, so ButtonsPanel may hold only these two kinds.
    return c instanceof AbstractButton ? ((AbstractButton) c).getText() : ((TitledBorder) ((JSlider) c).getBorder()).getTitle();
  }

  int[] pixels() throws Exception {
    // The image takes the panel's current size. A panel of width or height 0 makes the constructor
    // throw, so the main window must already be laid out.
    BufferedImage image = new BufferedImage(view.drawingPanel3D.getWidth(), view.drawingPanel3D.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    // Painting runs on the event thread, and the test waits for it, so the picture cannot be read
    // half drawn.
    SwingUtilities.invokeAndWait(() -> view.drawingPanel3D.paint(g));
    g.dispose();
    // The pixels come back row by row, width × height ints, each as 0xffRRGGBB.
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  long count(Color color) throws Exception {
    // Masking with 0xffffff drops the alpha byte on both sides. Only exact matches count, so
    // blended edge pixels in between colours are left out.
    return Arrays.stream(pixels()).filter(p -> (p & 0xffffff) == (color.getRGB() & 0xffffff)).count();
  }

  static void click(AbstractButton button) throws Exception {
    SwingUtilities.invokeAndWait(button::doClick);
  }

  void steps(int n) {
    // doClick(0) skips the 68 ms press that doClick() waits, so 300 steps don't cost about 20 s.
    // Each click is one step of dt.
    for (int i = 0; i < n; i++) view.step.doClick(0);
  }

  @Test
  void startsPausedWithTheBoxOnTheLeftAndTheControlsOnTheRight() throws Exception {
    JFrame main = (JFrame) view.MainWindow;
    assertTrue(main.isShowing());
    assertEquals("A charge in electric and magnetic fields", main.getTitle());
    // 710 × 514 is the frame's size with its borders, as getSize reports it.
    assertEquals(new Dimension(710, 514), main.getSize());
    // The panel's right edge is at or left of where RightPanel begins, so the two don't overlap.
    assertTrue(view.drawingPanel3D.getX() + view.drawingPanel3D.getWidth() <= view.RightPanel.getX());
    List<String> labels = new ArrayList<String>();
    for (Component c : view.ButtonsPanel.getComponents()) labels.add(label(c));
    assertEquals(List.of("show Force", "Charge = 1", "x-component of initial velocity = 1", "y-component of initial velocity = 0",
        "x-component of electric field = 0", "y-component of electric field = 0", "Mass = 1", "x-component of magnetic field = 0",
        "z-component of magnetic field = 0", "Play", "Step Forward", "Restart", "Zoom out", "Zoom in", "Reset Simulation",
        "Show Help"), labels);
    assertTrue(model._simulation.isPaused());
    assertEquals(RED, model.colorball);
    // A sum of absolute values is 0 only when x, y and z are all 0.
    assertEquals(0, Math.abs(model.x) + Math.abs(model.y) + Math.abs(model.z));
    assertTrue(count(RED) > 0);
  }

  @Test
  void playRunsTheMotionAndPauseStopsIt() throws Exception {
    long redAtStart = count(RED);
    click(view.playpause);
    assertEquals("Pause", view.playpause.getText());
    // The run is polled every 50 ms, up to 100 times (5 s), until t reaches 0.2.
    for (int i = 0; i < 100 && model.t < 0.2; i++) Thread.sleep(50);
    click(view.playpause);
    assertEquals("Play", view.playpause.getText());
    // With vx = 1 and no field, x is about t, so more than 0.1 at t ≥ 0.2.
    assertTrue(model.t >= 0.2 && model.x > 0.1);
    assertTrue(count(RED) > redAtStart + 20, "the trail is drawn");
    double t = model.t;
    // If t is the same 200 ms after the pause, the run has really stopped, not only the button
    // text.
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  @Test
  void stepForwardTakesOneStepOfDt() throws Exception {
    view.step.doClick();
    // With vx = 1, no field and dt = 0.01, one step moves x by 1 × 0.01.
    assertEquals(0.01, model.x, 1e-12);
    assertEquals(0.01, model.t, 1e-12);
    assertTrue(model._simulation.isPaused());
  }

  @Test
  void restartPutsTheParticleBackAndClearsTheTrail() throws Exception {
    model.vxinit = 0.5;
    model.vyinit = -0.3;
    // vy is set as well as vyinit, because stepping starts from the current vy.
    model.vy = -0.3;
    model.Bx = 1;
    steps(50);
    // With q = 1 and B = (1, 0, 0), v × B = (0, 0, −vy) = (0, 0, 0.3), so vz grows away from 0.
    assertNotEquals(0, model.vz);
    long redBefore = count(RED);
    view.restart.doClick();
    // Restart takes vx and vy from vxinit and vyinit and zeroes position, vz and t. It keeps dt,
    // as the next step shows.
    assertArrayEquals(new double[] { 0, 0, 0, 0.5, -0.3, 0, 0 }, new double[] { model.x, model.y, model.z, model.vx, model.vy, model.vz, model.t });
    assertTrue(count(RED) < redBefore - 50);
    view.step.doClick();
    // 0.5 × 0.01 = 0.005. B along x gives no force along x, so Bx does not change this.
    assertEquals(0.005, model.x, 1e-12);
  }

  @Test
  void resetSimulationBringsBackEveryDefault() throws Exception {
    int[] atStart = pixels();
    model.q = -2;
    model.Ex = 3;
    model.Bz = 1;
    model.m = 2;
    view.zoom.doClick();
    view.instructions.doClick();
    view.Force.doClick();
    click(view.playpause);
    Thread.sleep(200);
    // Reset is clicked while playing. It must pause, and put the button back to Play.
    click(view.reset);
    assertTrue(model._simulation.isPaused());
    assertEquals("Play", view.playpause.getText());
    // The order is x, y, z, vx, vxinit, vy, vyinit, vz, m, q, Ex, Ey, Ez, Bx, By, Bz, windowMax,
    // t, dt.
    assertArrayEquals(new double[] { 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0.01 },
        new double[] { model.x, model.y, model.z, model.vx, model.vxinit, model.vy, model.vyinit, model.vz, model.m, model.q, model.Ex,
            model.Ey, model.Ez, model.Bx, model.By, model.Bz, model.windowMax, model.t, model.dt });
    assertEquals("Show Help", model.helpLabel);
    assertFalse(model.helpFlag || view.helpBox.isVisible());
    assertTrue(model.showForce && view.Force.isSelected());
    // The picture matches the first one pixel for pixel, so the zoom, the trail and the colour are
    // all undone.
    assertArrayEquals(atStart, pixels(), "the trail is cleared and the view is as at the start");
  }

  @Test
  void zoomOutAndInScaleTheBox() throws Exception {
    int[] atStart = pixels();
    long arrow = count(Color.DARK_GRAY);
    view.zoom.doClick();
    // One zoom out takes windowMax from 1 to 1.2, and the box's minimum x follows as −windowMax.
    assertEquals(1.2, model.windowMax, 1e-12);
    assertEquals(-1.2, model._method_for_drawingPanel3D_minimumX(), 1e-12);
    // The same velocity drawn in a larger box takes fewer pixels.
    assertTrue(count(Color.DARK_GRAY) < arrow, "the velocity arrow is smaller in the larger box");
    view.zoomin.doClick();
    assertEquals(1, model.windowMax, 1e-12);
    assertArrayEquals(atStart, pixels());
  }

  @Test
  void theSlidersWriteTheirVariablesAndShowThem() throws Exception {
    // Each row gives the slider, its maximum, the value set, the variable's expected value, a
    // reader for that variable and the expected label. For example, MagneticX maps 50 to 5 and
    // MagneticZ maps 0 to −5, that is (value − 25) / 5. Charge maps 1 to −2 and 3 to 0. Whole
    // numbers show without a decimal part ("= 5").
    Object[][] sliders = {
        { view.vxinit, 20, 15, 0.5, (DoubleSupplier) () -> model.vxinit, "x-component of initial velocity = 0.5" },
        { view.vyinit, 20, 5, -0.5, (DoubleSupplier) () -> model.vyinit, "y-component of initial velocity = -0.5" },
        { view.ElectricX, 50, 31, 1.2, (DoubleSupplier) () -> model.Ex, "x-component of electric field = 1.2" },
        { view.ElectricY, 50, 24, -0.2, (DoubleSupplier) () -> model.Ey, "y-component of electric field = -0.2" },
        { view.Mass, 49, 14, 1.5, (DoubleSupplier) () -> model.m, "Mass = 1.5" },
        { view.MagneticX, 50, 50, 5.0, (DoubleSupplier) () -> model.Bx, "x-component of magnetic field = 5" },
        { view.MagneticZ, 50, 0, -5.0, (DoubleSupplier) () -> model.Bz, "z-component of magnetic field = -5" },
        { view.Charge, 6, 1, -2.0, (DoubleSupplier) () -> model.q, "Charge = -2" } };
    for (Object[] s : sliders) {
      JSlider slider = (JSlider) s[0];
      assertEquals(s[1], slider.getMaximum(), s[5].toString());
      slider.setValue((Integer) s[2]);
      assertEquals((Double) s[3], ((DoubleSupplier) s[4]).getAsDouble(), 1e-9, s[5].toString());
      assertEquals(s[5], label(slider));
    }
    Color blue = new Color(0, 0, 250);
    // Charge −2, set by the last row, turns the ball blue.
    assertEquals(blue, model.colorball);
    steps(20);
    assertTrue(count(blue) > 30, "the particle and its trail are blue");
    // No red is left after the charge changes, not even in the trail drawn before.
    assertEquals(0, count(RED));
    view.Charge.setValue(3);
    assertEquals(0, model.q);
    assertEquals(new Color(0, 250, 0), model.colorball);
    // A charge of 0 recolours the ball green, and the whole trail with it, since no blue remains.
    assertEquals(0, count(blue));
    Locale format = Locale.getDefault(Locale.Category.FORMAT);
    // The German format locale uses a comma as its decimal separator. The model is built after the
    // switch so that it picks up that locale.
    Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
    Charge_Trajectories_in_3D_Electrostatic_Fields german = new Charge_Trajectories_in_3D_Electrostatic_Fields();
    try {
      german._view.Mass.setValue(14);
      assertEquals("Mass = 1.5", label(german._view.Mass), "a point, where the locale's separator is a comma");
    } finally {
      german._simulation.onExit();
      Locale.setDefault(Locale.Category.FORMAT, format);
    }
  }

  @Test
  void showForceHidesAndShowsTheForceArrows() throws Exception {
    // With Ey = 1 and Bz = 1, both forces are nonzero once the particle moves. The electric force
    // is (0, 1, 0), and the magnetic force is q v × B = (vy, −vx, 0).
    model.Ey = 1;
    model.Bz = 1;
    view.step.doClick();
    assertTrue(count(Color.MAGENTA) > 0 && count(Color.BLUE) > 0 && count(Color.DARK_GRAY) > 0);
    view.Force.doClick();
    assertFalse(model.showForce);
    // Hiding the forces removes the magenta and blue arrows only. The dark gray velocity arrow
    // stays.
    assertEquals(0, count(Color.MAGENTA) + count(Color.BLUE));
    assertTrue(count(Color.DARK_GRAY) > 0);
    view.Force.doClick();
    assertTrue(model.showForce);
    assertTrue(count(Color.MAGENTA) > 0 && count(Color.BLUE) > 0);
  }

  @Test
  void showHelpOpensAndHidesTheHelpWindow() throws Exception {
    view.instructions.doClick();
    assertTrue(view.helpBox.isShowing());
    assertEquals("Hide Help", view.instructions.getText());
    assertEquals("Help", ((JFrame) view.helpBox).getTitle());
    Component[] lines = ((JFrame) view.helpBox).getContentPane().getComponents();
    assertEquals(6, lines.length);
    assertEquals("Click and drag in the window to change the view angle.", ((JLabel) lines[0]).getText());
    view.instructions.doClick();
    assertFalse(view.helpBox.isVisible());
    assertEquals("Show Help", view.instructions.getText());
    view.instructions.doClick();
    // Closing the help window from its title bar must also reset the button text and helpFlag,
    // just as the button does.
    view.helpBox.dispatchEvent(new WindowEvent((Window) view.helpBox, WindowEvent.WINDOW_CLOSING));
    assertFalse(view.helpBox.isVisible());
    assertEquals("Show Help", view.instructions.getText());
    assertFalse(model.helpFlag);
  }

  @Test
  void theParticleCirclesInBzAndSpeedsUpInEx() throws Exception {
    // With q = m = Bz = 1 and v = (1, 0, 0), the force starts along −y. The path is a circle of
    // radius 1 about (0, −1, 0), with period 2π. At t = π the particle is at (0, −2, 0).
    model.Bz = 1;
    steps(314);
    // 314 steps of 0.01 reach t ≈ 3.14. The last step's dt is cut to π − t, so the check lands
    // exactly at t = π.
    model.dt = Math.PI - model.t;
    view.step.doClick();
    assertEquals(Math.PI, model.t, 1e-12);
    assertArrayEquals(new double[] { 0, -2, 0 }, new double[] { model.x, model.y, model.z }, 1e-3);
    // Reset also brings dt back to 0.01.
    view.reset.doClick();
    model.Ex = 1;
    steps(100);
    assertEquals(1, model.t, 1e-9);
    // A constant acceleration qEx/m = 1 for t = 1 gives x = 1·1 + ½·1·1² = 1.5 and vx = 1 + 1 = 2.
    assertEquals(1.5, model.x, 1e-9);
    assertEquals(2, model.vx, 1e-9);
  }

  @Test
  void theViewDrawsTheTrailBallAndArrowsAndTurnsWhenDragged() throws Exception {
    model.Ex = 1;
    model.Bz = 1;
    steps(30);
    for (Color color : new Color[] { RED, Color.MAGENTA, Color.BLUE, Color.DARK_GRAY, Color.LIGHT_GRAY }) {
      assertTrue(count(color) > 0, color.toString());
    }
    int[] before = pixels();
    Component panel = view.drawingPanel3D;
    // A press at (100, 100) and a drag to (160, 130) with button 1 must change the picture, since
    // the view turns with the drag.
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 100, 1, false, MouseEvent.BUTTON1));
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, 0, 160, 130, 0, false, MouseEvent.BUTTON1));
    assertFalse(Arrays.equals(before, pixels()));
  }
}
