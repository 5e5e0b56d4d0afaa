/*
 * Stand-in for the simulation runtime: the link to a Moodle server. It keeps what it was given and makes
 * no network call.
 */
package org.colos.ejs.library;

public class MoodleConnection {
  public final LauncherApplet applet;
  public final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
