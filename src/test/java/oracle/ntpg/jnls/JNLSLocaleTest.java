/*
 * Checks the shared JNLSLocale from getInstance: locale lookup by a combined key or by a language
 * and territory pair, the sizes of its enumerations, and charset mapping between NLS and Java
 * names in both directions.
 */
package oracle.ntpg.jnls;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Locale;
import org.junit.Test;

public class JNLSLocaleTest
{
  /**
   * The field takes the shared instance, so every test here reads the same mapping object.
   */
  private final JNLSLocale locales = JNLSLocale.getInstance();

  @Test
  public void mapsCombinedNlsLocaleThroughOneSharedInstance()
  {
    // getInstance must return the very same object on each call.
    assertSame(locales, JNLSLocale.getInstance());
    assertEquals(new Locale("de", "AT"), locales.getJavaLocale("GERMAN_AUSTRIA"));
    // FRENCH_CANADA as one key answers null even though the pair FRENCH, CANADA yields fr_CA
    // below.
    assertNull(locales.getJavaLocale("FRENCH_CANADA"));
    assertEquals(new Locale("sl", "SI"), locales.getJavaLocale("SLOVENIAN_SLOVENIA"));
  }

  @Test
  public void combinesKnownLanguageAndTerritory()
  {
    assertEquals(new Locale("fr", "CA"), locales.getJavaLocale("FRENCH", "CANADA"));
    assertEquals(new Locale("ar", "SA"), locales.getJavaLocale("ARABIC", "SAUDI ARABIA"));
    // A pair answers null when either the language or the territory is unknown.
    assertNull(locales.getJavaLocale("KLINGON", "CANADA"));
    assertNull(locales.getJavaLocale("FRENCH", "ATLANTIS"));
  }

  @Test
  public void enumeratesTheLocaleKeys()
  {
    // Both the NLS and the Java enumeration must list 63 entries; only the counts are compared.
    assertEquals(63, Collections.list(locales.enumNlsLocales()).size());
    assertEquals(63, Collections.list(locales.enumJavaLocales()).size());
  }

  @Test
  public void mapsCharsetsBothWays()
  {
    // WE8MSWIN1252 and Cp1252 map onto each other, and an unknown name answers null in either
    // direction.
    assertEquals("Cp1252", locales.getJavaCharset("WE8MSWIN1252"));
    assertEquals("WE8MSWIN1252", locales.getNLSCharset("Cp1252"));
    assertNull(locales.getJavaCharset("XX8UNKNOWN"));
    assertNull(locales.getNLSCharset("Unknown"));
    // The NLS side lists 88 charsets and the Java side 66, so the two lists cannot pair each NLS
    // name with a Java name of its own.
    assertEquals(88, Collections.list(locales.enumNLSCharsets()).size());
    assertEquals(66, Collections.list(locales.enumJavaCharsets()).size());
  }
}
