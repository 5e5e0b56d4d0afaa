/*
 * Stand-in for the simulation runtime: the translations of a model's strings, read from the resource
 * bundle of the given name where one exists.
 */
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String baseName;

  public TranslatorResourceUtil(String baseName) { this.baseName = baseName; }

  /** The text of the key for the locale, or null where there is none */
  public String getString(String key, LocaleItem item) {
    Locale locale = item == null || item.isDefaultItem() ? Locale.ROOT : item.getLocale();
    try {
      return ResourceBundle.getBundle(baseName, locale).getString(key);
    } catch (MissingResourceException ex) {
      return null;
    }
  }
}
