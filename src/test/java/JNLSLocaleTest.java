/*
 * Checks how a fresh JNLSLocale maps NLS names to Java Locale objects, both from one combined
 * language_territory key and from a separate language and territory pair, and how many keys its
 * two enumerations list.
 */
import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Locale;
import org.junit.Test;

public class JNLSLocaleTest
{
  private final JNLSLocale locales = new JNLSLocale();

  @Test
  public void mapsCombinedNlsLocale()
  {
    assertEquals(new Locale("de", "AT"), locales.getJavaLocale("GERMAN_AUSTRIA"));
    // FRENCH and CANADA map when passed as a pair, yet the combined key FRENCH_CANADA answers
    // null, so the two lookup forms do not agree on every pair.
    assertNull(locales.getJavaLocale("FRENCH_CANADA"));
    assertEquals(new Locale("sl", "SI"), locales.getJavaLocale("SLOVENIAN_SLOVENIA"));
  }

  @Test
  public void combinesKnownLanguageAndTerritory()
  {
    assertEquals(new Locale("fr", "CA"), locales.getJavaLocale("FRENCH", "CANADA"));
    assertEquals(new Locale("ar", "SA"), locales.getJavaLocale("ARABIC", "SAUDI ARABIA"));
    // A pair answers null when either half is unknown, whether the unknown half is the language or
    // the territory.
    assertNull(locales.getJavaLocale("KLINGON", "CANADA"));
    assertNull(locales.getJavaLocale("FRENCH", "ATLANTIS"));
  }

  @Test
  public void enumeratesTheLocaleKeys()
  {
    // The NLS side and the Java side must each list 63 entries; only the counts are compared, not
    // the entries themselves.
    assertEquals(63, Collections.list(locales.nlsLocales()).size());
    assertEquals(63, Collections.list(locales.javaLocales()).size());
  }
}
