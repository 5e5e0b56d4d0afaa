/*
 * Stand-in for the simulation runtime: the video tool of a simulation. Plain, as the program needs nothing
 * more of it.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
