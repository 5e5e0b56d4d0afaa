/*
 * Stand-in for the simulation runtime: finds the resources of a model on the class path, or as a file or
 * URL under the search paths. Written from its callers in src/.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<String>();

  public static void addSearchPath(String path) { searchPaths.add(path); }

  /** Applet paths are looked up on the class path, as the other paths are */
  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  /** The URL of the resource of that name (a leading "./" dropped), or null where none is found */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      String full = path + name;
      URL url = ResourceLoader.class.getResource(full.startsWith("/") ? full : "/" + full);
      try {
        if (url == null && new File(full).isFile()) url = new File(full).toURI().toURL();
        if (url == null && full.contains(":/")) {
          url = new URL(full);
          try (InputStream in = url.openStream()) { }
        }
      } catch (Exception ex) {
        url = null;
      }
      if (url != null) return url;
    }
    return ResourceLoader.class.getResource("/" + name);
  }
}
