/*
 * Stand-in for the simulation runtime: a locale a model can be shown in, or the default one.
 * Written from its callers in src/.
 */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public class LocaleItem {
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "_default_" gives the default item, a locale name such as "es" or "en_US" its item, anything else null */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return new LocaleItem(null);
    String[] parts = name.split("_", 2);
    Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "");
    return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? new LocaleItem(locale) : null;
  }

  /** The locale, or null for the default item */
  public Locale getLocale() { return locale; }
  public boolean isDefaultItem() { return locale == null; }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) other).locale);
  }

  @Override
  public int hashCode() { return Objects.hashCode(locale); }
}
