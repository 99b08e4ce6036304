/*
 * Exercises JNLS against the NLS settings the build provides: opening by database or NLS version
 * and refusing bad ones, reading the current NLS_LANG and a given one, listing the charset and
 * language catalogs, making the NLS locale the Java default, and turning JNLSLib native status
 * codes into exceptions. Each test opens its own JNLS, and the only state shared across tests is
 * the JVM default locale, which one test restores itself.
 */
package oracle.ntpg.jnls;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

/**
 * Runs against the runtime stand-in in stubs/, with NLS_LANG=GERMAN_AUSTRIA.WE8ISO8859P1 and
 * NLS_NCHAR=UTF8 set by the build.
 */
public class JNLSTest
{
  @Test
  public void opensByDatabaseOrNlsVersion() throws Exception
  {
    // Opening by the database version "8.0" and by the NLS version "3.2" through VTYPE_NLS must
    // both read the language GERMAN.
    assertEquals("GERMAN", new JNLS("8.0").getLanguage());
    assertEquals("GERMAN", new JNLS(JNLS.VTYPE_NLS, "3.2").getLanguage());
  }

  @Test
  public void refusesUnsupportedVersionsAndTypes()
  {
    // "9.0" and "7.2" as database versions give EC_ORAVERSNOTSUPP and "3.4" as an NLS version
    // gives EC_NLSVERSNOTSUPP; type 42 with the valid version "8.0" gives EC_INVALIDPARAM, so
    // there only the type can be at fault.
    assertOpenFails(JNLS.VTYPE_ORACLE, "9.0", JNLSException.EC_ORAVERSNOTSUPP);
    assertOpenFails(JNLS.VTYPE_NLS, "3.4", JNLSException.EC_NLSVERSNOTSUPP);
    assertOpenFails(JNLS.VTYPE_ORACLE, "7.2", JNLSException.EC_ORAVERSNOTSUPP);
    assertOpenFails(42, "8.0", JNLSException.EC_INVALIDPARAM);
  }

  /**
   * Opens with the given type and version and requires a JNLSException with exactly that code, so
   * a successful open fails the test as surely as a wrong code.
   */
  private static void assertOpenFails(int type, String version, int exCode)
  {
    JNLSException e = assertThrows(JNLSException.class, () -> new JNLS(type, version));
    assertEquals(exCode, e.getExCode());
  }

  @Test
  public void answersTheCurrentSettings() throws Exception
  {
    // Without arguments the getters read the process settings: GERMAN_AUSTRIA.WE8ISO8859P1 splits
    // into language GERMAN before the underscore, territory AUSTRIA before the dot and charset
    // WE8ISO8859P1 after it, while the NCHAR charset is read on its own.
    JNLS nls = new JNLS("8.0");
    assertEquals("GERMAN_AUSTRIA.WE8ISO8859P1", nls.getNLS_LANG());
    assertEquals("GERMAN", nls.getLanguage());
    assertEquals("AUSTRIA", nls.getTerritory());
    assertEquals("WE8ISO8859P1", nls.getCharset());
    assertEquals("UTF8", nls.getNCHARCharset());
  }

  @Test
  public void readsAGivenNlsLang() throws Exception
  {
    JNLS nls = new JNLS("8.0");
    // Input may be lower case and incomplete: "french" comes back as FRENCH_FRANCE.US7ASCII, and
    // "_china.zhs16gbk" without a language still yields ZHS16GBK.
    assertEquals("FRENCH_FRANCE.US7ASCII", nls.getNLS_LANG("french"));
    assertEquals("JA16SJIS", nls.getCharset("japanese_japan.ja16sjis"));
    assertEquals("ZHS16GBK", nls.getNCHARCharset("_china.zhs16gbk"));
    // An unknown language fails with a JNLSException whose message is ST_NLSINVITEMCODE as a
    // decimal number.
    JNLSException e = assertThrows(JNLSException.class, () -> nls.getNLS_LANG("klingon"));
    assertEquals(Integer.toString(JNLSLib.ST_NLSINVITEMCODE), e.getMessage());
  }

  @Test
  public void listsEachCatalogByItsMark() throws Exception
  {
    JNLS nls = new JNLS("8.0");
    // No catalog entry may be null, the EBCDIC list must be exactly these three names in this
    // order, and the ASCII and EBCDIC counts must sum to the full list, with every ASCII name in
    // it.
    List<String> all = Arrays.asList(nls.getAllCharset());
    List<String> ascii = Arrays.asList(nls.getAsciiCharset());
    List<String> ebcdic = Arrays.asList(nls.getEbcdicCharset());
    assertFalse(all.contains(null));
    assertEquals(Arrays.asList("WE8EBCDIC37", "WE8EBCDIC500", "JA16EBCDIC930"), ebcdic);
    assertEquals(all.size(), ascii.size() + ebcdic.size());
    assertTrue(all.containsAll(ascii));
    assertFalse(ascii.contains("WE8EBCDIC37"));

    // The fixed, national and storage lists are checked by single members: WE8ISO8859P1 is fixed
    // but not national, UTF8 is national and storage but not fixed, and AL24UTFFSS is not a
    // storage charset.
    List<String> fixed = Arrays.asList(nls.getFixedCharset());
    assertTrue(fixed.contains("WE8ISO8859P1"));
    assertFalse(fixed.contains("UTF8"));
    List<String> national = Arrays.asList(nls.getNationalCharset());
    assertTrue(national.contains("UTF8"));
    assertFalse(national.contains("WE8ISO8859P1"));
    List<String> storage = Arrays.asList(nls.getStorageCharset());
    assertTrue(storage.contains("UTF8"));
    assertFalse(storage.contains("AL24UTFFSS"));

    // Each of the 40 languages must map to a Java locale when paired with AMERICA in the shared
    // JNLSLocale; the language is the assertion message, so a failure names it.
    String[] languages = nls.getAllLanguage();
    assertEquals(40, languages.length);
    for (String language : languages)
      assertNotNull(language, JNLSLocale.getInstance().getJavaLocale(language, "AMERICA"));
  }

  @Test
  public void adoptsTheNlsLocale() throws Exception
  {
    JNLS nls = new JNLS("8.0");
    // getNLSLocaleNLS drops the charset from NLS_LANG, and getNLSLocale maps the remaining
    // GERMAN_AUSTRIA to de_AT.
    assertEquals("GERMAN_AUSTRIA", nls.getNLSLocaleNLS());
    assertEquals(new Locale("de", "AT"), nls.getNLSLocale());
    // adoptNLSLocale changes the JVM-wide default locale, so the old default is kept here and put
    // back in finally, even when an assertion fails, to leave later tests unaffected.
    Locale before = Locale.getDefault();
    try
    {
      assertTrue(nls.adoptNLSLocale());
      assertEquals(new Locale("de", "AT"), Locale.getDefault());
    }
    finally
    {
      Locale.setDefault(before);
    }
  }

  @Test
  public void mapsNativeStatusesToExceptions() throws Exception
  {
    // The three load failures share EC_LOADRTLERROR while initialisation and boot failures have
    // codes of their own; ST_BUFTOOSMALL gives a JNLSException with message "-10", memory and
    // missing-API statuses raise the matching Java throwables, and ST_SUCCESS must return quietly.
    JNLSLib lib = new JNLSLib3("33", "");
    assertStatusCode(lib, JNLSLib.ST_LOADRTLERR, JNLSException.EC_LOADRTLERROR);
    assertStatusCode(lib, JNLSLib.ST_RTLNOTLOADED, JNLSException.EC_LOADRTLERROR);
    assertStatusCode(lib, JNLSLib.ST_DATALOADERR, JNLSException.EC_LOADRTLERROR);
    assertStatusCode(lib, JNLSLib.ST_RTLNOTINIT, JNLSException.EC_LIBNOTINIT);
    assertStatusCode(lib, JNLSLib.ST_INITERR, JNLSException.EC_INITERROR);
    assertStatusCode(lib, JNLSLib.ST_LOADBOOTERR, JNLSException.EC_LOADBOOTERROR);
    assertEquals("-10", assertThrows(JNLSException.class,
                 () -> lib.throwException(JNLSLib.ST_BUFTOOSMALL)).getMessage());
    assertThrows(OutOfMemoryError.class, () -> lib.throwException(JNLSLib.ST_OUTOFMEMORY));
    assertThrows(NoSuchMethodException.class, () -> lib.throwException(JNLSLib.ST_NOSUCHAPI));
    lib.throwException(JNLSLib.ST_SUCCESS);
    // With "30" as its first argument JNLSLib3 fails at construction with EC_INITERROR, while "33"
    // above succeeds.
    assertEquals(JNLSException.EC_INITERROR,
                 assertThrows(JNLSException.class, () -> new JNLSLib3("30", "")).getExCode());
  }

  /**
   * Requires throwException to throw a JNLSException with the expected code; a status that returns
   * normally fails the test.
   */
  private static void assertStatusCode(JNLSLib lib, int status, int exCode)
  {
    assertEquals(exCode, assertThrows(JNLSException.class,
                 () -> lib.throwException(status)).getExCode());
  }
}
