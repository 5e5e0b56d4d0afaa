/*
 * Stand-in for the simulation runtime: the tool that shows a model's data. Plain, as the program needs
 * nothing more of it.
 */
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
