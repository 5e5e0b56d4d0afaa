/*
 * Stand-in for the simulation runtime: the full data tool. Plain, as the program needs nothing more of it.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
