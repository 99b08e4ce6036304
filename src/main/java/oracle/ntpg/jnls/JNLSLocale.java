/*
 * Translates NLS locale, language, territory and character set names into Java Locale objects and
 * Java charset names, and Java charset names back into NLS ones. Callers get one shared object
 * from getInstance. Each of the five lookup tables is built on first use: its protected getter
 * calls the matching create method and caches the result in a field. The public lookups are plain
 * Hashtable gets, so an unknown key gives null and a null key throws NullPointerException. A
 * subclass can override a create method to supply a different table, since the getter calls it
 * only while the field is still null.
 */
package oracle.ntpg.jnls;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

public class JNLSLocale {

  /**
   * Shared instance, created by the first getInstance call and returned by every later one. It is
   * package-visible rather than private, so code in this package can read or assign it directly.
   */
  static JNLSLocale m_JNLSLocaleInstance = null;
  /**
   * Maps full names of the form LANGUAGE_TERRITORY to Locale objects. It stays null until
   * getNLSLoc2JavaLocTable first builds it, and is never rebuilt after that.
   */
  private Hashtable m_NLSLocale2JavaLocale = null;
  /**
   * Maps NLS language names to two-letter Java language codes. getJavaLocale(String, String) uses
   * it together with the territory table.
   */
  private Hashtable m_NLSLang2JavaLang = null;
  /**
   * Maps NLS territory names to two-letter Java country codes. It is only consulted after a
   * language lookup has succeeded.
   */
  private Hashtable m_NLSTerr2JavaTerr = null;
  /**
   * Maps NLS charset names to Java charset names. Several keys share a value, so this table is
   * many-to-one.
   */
  private Hashtable m_NLSCharset2JavaCharset = null;
  /**
   * Reverse charset table, filled from its own literal entries rather than derived by inverting
   * the forward table. The two tables therefore need not agree.
   */
  private Hashtable m_JavaCharset2NLSCharset = null;

  /**
   * Builds no tables, so creating an instance is cheap. Being protected, the constructor leaves
   * getInstance as the route for code outside the package and outside subclasses.
   */
  protected JNLSLocale() {

  }

  public static JNLSLocale getInstance() {
    // The check-then-create runs without synchronization. The field is assigned only when it is
    // null, so the returned object stays the same after the first call.
    if (m_JNLSLocaleInstance == null) {
      m_JNLSLocaleInstance = new JNLSLocale();
    }
    return m_JNLSLocaleInstance;
  }

  /**
   * Returns the java.util.Locale equivalent to a given NLS Locale.
   * 
   * @param nlsLocale
   *            The NLS locale, such as FRENCH_FRANCE.
   *            Format is Language_Territory
   * @return An equivalent {@link Locale} object, or null if the locale is unknown.
   */
  public Locale getJavaLocale(String nlsLocale) {
    // The key must match exactly, including case and the underscore. For example, "FRENCH_FRANCE"
    // yields fr_FR, while "French_France" or "FRENCH FRANCE" yields null.
    return (Locale)getNLSLoc2JavaLocTable().get(nlsLocale);
  }

  /**
   * Returns the java.util.Locale equivalent to a given NLS language and territory.
   * 
   * @param nlsLang
   *            The NLS language, such as FRENCH.
   * @param nlsTerr
   *            The NLS territory, such as FRANCE.
   * @return An equivalent {@link Locale} object, or null if the language or
   *         territory is unknown.
   */
  public Locale getJavaLocale(String nlsLang, String nlsTerr) {
    // Combines the separate language and territory tables, so it covers pairs missing from the
    // combined table. ("GERMAN", "CANADA") gives de_CA. Results can also differ from the combined
    // table: ("TRADITIONAL CHINESE", "HONG KONG") gives zh_HK here but zh_TW there. ("CANADIAN
    // FRENCH", "CANADA") gives null here, because that language is absent from the language table.
    Locale locale = null;
    String javaLang, javaTerr;

    javaLang = (String)getNLSLang2JavaLangTable().get(nlsLang);
    if (javaLang != null) {
      // The territory is looked up only after the language matched. A null territory with an
      // unknown language returns null, but with a known language the Hashtable get throws
      // NullPointerException.
      javaTerr = (String)getNLSTerr2JavaTerrTable().get(nlsTerr);
      if (javaTerr != null) {
        // A new Locale is built on each successful call, unlike the combined table, which hands
        // back the same stored objects.
        locale = new Locale(javaLang, javaTerr);
      }
    }
    return locale;
  }

  /**
   * Enumerates all NLS Locales supported by this implementation
   * 
   * @return Enumeration of Strings for NLS locales
   */
  public Enumeration enumNlsLocales() {
    // Keys come back in Hashtable bucket order, not alphabetical order, and come from the shared
    // cached table.
    return getNLSLoc2JavaLocTable().keys();
  }

  /**
   * Enumerates all Java Locales supported by this implementation
   * 
   * @return Enumeration of {@link Locale} objects
   */
  public Enumeration enumJavaLocales() {
    // Values can repeat. Both TRADITIONAL CHINESE entries hold zh_TW, so that locale appears twice
    // in the enumeration.
    return getNLSLoc2JavaLocTable().elements();
  }

  /**
   * Returns the Java char set name equivalent to a given NLS char set.
   * 
   * @param nlsCharset
   *            The NLS char set name, such as WE8ISO8859P1
   * 
   * @return An equivalent Java character set name, such as Cp1252 or
   *         8859_1, or null if there is none.
   */
  public String getJavaCharset(String nlsCharset) {
    // Many NLS names collapse onto one Java name. Both AR8MSAWIN and AR8MSWIN1256 give Cp1256, and
    // US7ASCII gives 8859_1.
    return (String)getNLSCS2JavaCSTable().get(nlsCharset);
  }

  /**
   * Returns the NLS char set equivalent to the given Java char set.
   * 
   * @param javaCharset
   *            The a Java character set name, such as Cp1252 or 8859_1.
   * 
   * @return An equivalent NLS char set, or null if there is no equivalent
   *         NLS char set for the given Java char set.
   */
  public String getNLSCharset(String javaCharset) {
    // Reads the separate reverse table, so a round trip may not return the starting name.
    // getJavaCharset("ZHS16GBK") gives "GB2312", and getNLSCharset("GB2312") gives
    // "ZHS16CGB231280". Lookups are case-sensitive, so "cp1252" gives null.
    return (String)getJavaCS2NLSCSTable().get(javaCharset);
  }

  /**
   * Enumerates all NLS Charsets supported by this implementation
   * 
   * @return Enumeration of Strings for NLS charsets
   */
  public Enumeration enumNLSCharsets() {
    // Lists every key of the forward charset table, including variant names that share a Java name
    // with another key.
    return getNLSCS2JavaCSTable().keys();
  }

  /**
   * Enumerates all Java Charsets supported by this implementation
   * 
   * @return Enumeration of Strings for Java charsets
   */
  public Enumeration enumJavaCharsets() {
    // Lists the reverse table's keys, which are not every value of the forward table. JIS0208 is
    // the target of JA16VMS but is absent here, so getNLSCharset("JIS0208") returns null.
    return getJavaCS2NLSCSTable().keys();
  }

  /**
   * The getters return the live cached table, not a copy. Any change made to it through a subclass
   * affects every later lookup and enumeration.
   */
  protected Hashtable getNLSLoc2JavaLocTable() {
    if (m_NLSLocale2JavaLocale == null) {
      m_NLSLocale2JavaLocale = createNLSLocale2JavaLocale();
    }
    return m_NLSLocale2JavaLocale;
  }

  protected Hashtable getNLSLang2JavaLangTable() {
    if (m_NLSLang2JavaLang == null) {
      m_NLSLang2JavaLang = createNLSLang2JavaLang();
    }
    return m_NLSLang2JavaLang;
  }

  protected Hashtable getNLSTerr2JavaTerrTable() {
    if (m_NLSTerr2JavaTerr == null) {
      m_NLSTerr2JavaTerr = createNLSTerr2JavaTerr();
    }
    return m_NLSTerr2JavaTerr;
  }

  protected Hashtable getNLSCS2JavaCSTable(){
    if (m_NLSCharset2JavaCharset == null) {
      m_NLSCharset2JavaCharset = createNLSCharset2JavaCharset();
    }
    return m_NLSCharset2JavaCharset;
  }

  protected Hashtable getJavaCS2NLSCSTable() {
    if (m_JavaCharset2NLSCharset == null) {
      m_JavaCharset2NLSCharset = createJavaCharset2NLSCharset();
    }
    return m_JavaCharset2NLSCharset;
  }

  /**
   * Override point for the language table; the returned table is cached by
   * getNLSLang2JavaLangTable.
   */
  protected Hashtable createNLSLang2JavaLang() {
    // The constructor argument only sets the starting capacity. Adding entries beyond it grows the
    // table rather than failing.
    Hashtable ht = new Hashtable(40);

    // AMERICAN and ENGLISH both map to "en", as do BRAZILIAN PORTUGUESE and PORTUGUESE to "pt".
    // The Java locale built from a language alone cannot tell these apart.
    ht.put("AMERICAN", "en");
    ht.put("ARABIC", "ar");
    ht.put("BRAZILIAN PORTUGUESE", "pt");
    ht.put("BULGARIAN", "bg");
    ht.put("CATALAN", "ca");
    ht.put("CROATIAN", "hr");
    ht.put("CZECH", "cs");
    ht.put("DANISH", "da");
    ht.put("DUTCH", "nl");
    ht.put("ENGLISH", "en");
    ht.put("ESTONIAN", "et");
    ht.put("FINNISH", "fi");
    ht.put("FRENCH", "fr");
    ht.put("GERMAN", "de");
    ht.put("GREEK", "el");
    // "iw" and "in" are the older ISO 639 codes for Hebrew and Indonesian. The combined table uses
    // the same codes, so both lookup paths agree for these languages.
    ht.put("HEBREW", "iw");
    ht.put("HUNGARIAN", "hu");
    ht.put("ICELANDIC", "is");
    ht.put("INDONESIAN", "in");
    ht.put("ITALIAN", "it");
    ht.put("JAPANESE", "ja");
    ht.put("KOREAN", "ko");
    ht.put("LATVIAN", "lv");
    ht.put("LITHUANIAN", "lt");
    ht.put("MEXICAN SPANISH", "es");
    ht.put("NORWEGIAN", "no");
    ht.put("POLISH", "pl");
    ht.put("PORTUGUESE", "pt");
    ht.put("ROMANIAN", "ro");
    ht.put("RUSSIAN", "ru");
    ht.put("SIMPLIFIED CHINESE", "zh");
    ht.put("SLOVAK", "sk");
    ht.put("SLOVENIAN", "sl");
    ht.put("SPANISH", "es");
    ht.put("SWEDISH", "sv");
    ht.put("THAI", "th");
    // TRADITIONAL CHINESE and SIMPLIFIED CHINESE share "zh". Only the territory separates them in
    // the resulting Locale.
    ht.put("TRADITIONAL CHINESE", "zh");
    ht.put("TURKISH", "tr");
    ht.put("UKRAINIAN", "uk");
    ht.put("VIETNAMESE", "vi");

    return ht;
  }

  /**
   * Override point for the territory table; the returned table is cached by
   * getNLSTerr2JavaTerrTable.
   */
  protected Hashtable createNLSTerr2JavaTerr() {
    Hashtable ht = new Hashtable(59);

    ht.put("ALGERIA", "DZ");
    ht.put("AMERICA", "US");
    ht.put("AUSTRIA", "AT");
    ht.put("BAHRAIN", "BH");
    ht.put("BRAZIL", "BR");
    ht.put("BULGARIA", "BG");
    ht.put("CANADA", "CA");
    // CATALONIA and SPAIN both map to "ES", so the territory code alone does not identify which
    // NLS territory was given.
    ht.put("CATALONIA", "ES");
    ht.put("CHINA", "CN");
    // The NLS territory CIS maps to the single country code "RU".
    ht.put("CIS", "RU");
    ht.put("CROATIA", "HR");
    ht.put("CZECH REPUBLIC", "CZ");
    ht.put("DENMARK", "DK");
    ht.put("EGYPT", "EG");
    ht.put("ESTONIA", "EE");
    ht.put("FINLAND", "FI");
    ht.put("FRANCE", "FR");
    ht.put("GERMANY", "DE");
    ht.put("GREECE", "GR");
    ht.put("HONG KONG", "HK");
    ht.put("HUNGARY", "HU");
    ht.put("ICELAND", "IS");
    ht.put("INDONESIA", "ID");
    ht.put("IRAQ", "IQ");
    ht.put("ISRAEL", "IL");
    ht.put("ITALY", "IT");
    ht.put("JAPAN", "JP");
    ht.put("JORDAN", "JO");
    ht.put("KOREA", "KR");
    ht.put("KUWAIT", "KW");
    ht.put("LATVIA", "LV");
    ht.put("LEBANON", "LB");
    ht.put("LIBYA", "LY");
    ht.put("LITHUANIA", "LT");
    ht.put("MEXICO", "MX");
    ht.put("MOROCCO", "MA");
    ht.put("NORWAY", "NO");
    ht.put("OMAN", "OM");
    ht.put("POLAND", "PL");
    ht.put("PORTUGAL", "PT");
    ht.put("QATAR", "QA");
    ht.put("ROMANIA", "RO");
    ht.put("SAUDI ARABIA", "SA");
    ht.put("SLOVENIA", "SI");
    ht.put("SLOVAKIA", "SK");
    ht.put("SPAIN", "ES");
    ht.put("SWEDEN", "SE");
    ht.put("SWITZERLAND", "CH");
    ht.put("SYRIA", "SY");
    ht.put("TAIWAN", "TW");
    ht.put("THAILAND", "TH");
    ht.put("THE NETHERLANDS", "NL");
    ht.put("TUNISIA", "TN");
    ht.put("TURKEY", "TR");
    ht.put("UKRAINE", "UA");
    ht.put("UNITED ARAB EMIRATES", "AE");
    ht.put("UNITED KINGDOM", "GB");
    ht.put("VIETNAM", "VN");
    ht.put("YEMEN", "YE");

    return ht;
  }

  /**
   * Override point for the combined locale table. Its entries are written out separately rather
   * than built from the language and territory tables, so the two lookup paths can disagree.
   */
  protected Hashtable createNLSLocale2JavaLocale() {
    Hashtable ht = new Hashtable(63);

    ht.put("AMERICAN_AMERICA", new Locale("en", "US"));
    ht.put("ARABIC_ALGERIA", new Locale("ar", "DZ"));
    ht.put("ARABIC_BAHRAIN", new Locale("ar", "BH"));
    ht.put("ARABIC_EGYPT", new Locale("ar", "EG"));
    ht.put("ARABIC_IRAQ", new Locale("ar", "IQ"));
    ht.put("ARABIC_JORDAN", new Locale("ar", "JO"));
    ht.put("ARABIC_KUWAIT", new Locale("ar", "KW"));
    ht.put("ARABIC_LEBANON", new Locale("ar", "LB"));
    ht.put("ARABIC_LIBYA", new Locale("ar", "LY"));
    ht.put("ARABIC_MOROCCO", new Locale("ar", "MA"));
    ht.put("ARABIC_OMAN", new Locale("ar", "OM"));
    ht.put("ARABIC_QATAR", new Locale("ar", "QA"));
    ht.put("ARABIC_SAUDI ARABIA", new Locale("ar", "SA"));
    ht.put("ARABIC_SYRIA", new Locale("ar", "SY"));
    ht.put("ARABIC_TUNISIA", new Locale("ar", "TN"));
    ht.put("ARABIC_UNITED ARAB EMIRATES", new Locale("ar", "AE"));
    ht.put("ARABIC_YEMEN", new Locale("ar", "YE"));
    ht.put("BRAZILIAN PORTUGUESE_BRAZIL", new Locale("pt", "BR"));
    ht.put("BULGARIAN_BULGARIA", new Locale("bg", "BG"));
    // CANADIAN FRENCH exists only in this table. It is reachable through getJavaLocale(String) but
    // not through the two-argument form.
    ht.put("CANADIAN FRENCH_CANADA", new Locale("fr", "CA"));
    ht.put("CATALAN_CATALONIA", new Locale("ca", "ES"));
    ht.put("CROATIAN_CROATIA", new Locale("hr", "HR"));
    ht.put("CZECH_CZECH REPUBLIC", new Locale("cs", "CZ"));
    ht.put("DANISH_DENMARK", new Locale("da", "DK"));
    ht.put("DUTCH_THE NETHERLANDS", new Locale("nl", "NL"));
    ht.put("ENGLISH_CANADA", new Locale("en", "CA"));
    ht.put("ENGLISH_UNITED KINGDOM", new Locale("en", "GB"));
    ht.put("ESTONIAN_ESTONIA", new Locale("et", "EE"));
    ht.put("FINNISH_FINLAND", new Locale("fi", "FI"));
    ht.put("FRENCH_FRANCE", new Locale("fr", "FR"));
    ht.put("FRENCH_SWITZERLAND", new Locale("fr", "CH"));
    ht.put("GERMAN_AUSTRIA", new Locale("de", "AT"));
    ht.put("GERMAN_GERMANY", new Locale("de", "DE"));
    ht.put("GERMAN_SWITZERLAND", new Locale("de", "CH"));
    ht.put("GREEK_GREECE", new Locale("el", "GR"));
    ht.put("HEBREW_ISRAEL", new Locale("iw", "IL"));
    ht.put("HUNGARIAN_HUNGARY", new Locale("hu", "HU"));
    ht.put("ICELANDIC_ICELAND", new Locale("is", "IS"));
    ht.put("INDONESIAN_INDONESIA", new Locale("in", "ID"));
    ht.put("ITALIAN_ITALY", new Locale("it", "IT"));
    ht.put("ITALIAN_SWITZERLAND", new Locale("it", "CH"));
    ht.put("JAPANESE_JAPAN", new Locale("ja", "JP"));
    ht.put("KOREAN_KOREA", new Locale("ko", "KR"));
    ht.put("LATVIAN_LATVIA", new Locale("lv", "LV"));
    ht.put("LITHUANIAN_LITHUANIA", new Locale("lt", "LT"));
    ht.put("MEXICAN SPANISH_MEXICO", new Locale("es", "MX"));
    ht.put("NORWEGIAN_NORWAY", new Locale("no", "NO"));
    ht.put("POLISH_POLAND", new Locale("pl", "PL"));
    ht.put("PORTUGUESE_PORTUGAL", new Locale("pt", "PT"));
    ht.put("ROMANIAN_ROMANIA", new Locale("ro", "RO"));
    ht.put("RUSSIAN_CIS", new Locale("ru", "RU"));
    ht.put("SIMPLIFIED CHINESE_CHINA", new Locale("zh", "CN"));
    ht.put("SLOVAK_SLOVAKIA", new Locale("sk", "SK"));
    ht.put("SLOVENIAN_SLOVENIA", new Locale("sl", "SI"));
    ht.put("SPANISH_SPAIN", new Locale("es", "ES"));
    ht.put("SWEDISH_FINLAND", new Locale("sv", "FI"));
    ht.put("SWEDISH_SWEDEN", new Locale("sv", "SE"));
    ht.put("THAI_THAILAND", new Locale("th", "TH"));
    // Hong Kong maps to zh_TW here, the same value as the Taiwan entry below, while the
    // two-argument lookup yields zh_HK for the same names.
    ht.put("TRADITIONAL CHINESE_HONG KONG", new Locale("zh", "TW"));
    ht.put("TRADITIONAL CHINESE_TAIWAN", new Locale("zh", "TW"));
    ht.put("TURKISH_TURKEY", new Locale("tr", "TR"));
    ht.put("UKRAINIAN_UKRAINE", new Locale("uk", "UA"));
    ht.put("VIETNAMESE_VIETNAM", new Locale("vi", "VN"));

    return ht;
  }

  /**
   * Override point for the forward charset table; the returned table is cached by
   * getNLSCS2JavaCSTable.
   */
  protected Hashtable createNLSCharset2JavaCharset() {
    Hashtable ht = new Hashtable(88);

    ht.put("AL24UTFFSS", "UTF8");
    ht.put("AR8ARABICMAC", "MacArabic");
    // Names differing only by a trailing suffix, such as S, C, X or YEN, map to the same Java name
    // as their base name.
    ht.put("AR8ARABICMACS", "MacArabic");
    ht.put("AR8ISO8859P6", "8859_6");
    ht.put("AR8MSAWIN", "Cp1256");
    ht.put("AR8MSWIN1256", "Cp1256");
    ht.put("BLT8EBCDIC1112", "Cp1112");
    ht.put("BLT8MSWIN1257", "Cp1257");
    ht.put("BLT8PC775", "Cp775");
    ht.put("CDN8PC863", "Cp863");
    ht.put("CL8EBCDIC1025", "Cp1025");
    ht.put("CL8EBCDIC1025X", "Cp1025");
    ht.put("CL8ISO8859P5", "8859_5");
    ht.put("CL8KOI8R", "KOI8_R");
    ht.put("CL8MACCYRILLIC", "MacCyrillic");
    ht.put("CL8MACCYRILLICS", "MacCyrillic");
    ht.put("CL8MSWIN1251", "Cp1251");
    ht.put("D8EBCDIC273", "Cp273");
    ht.put("DK8EBCDIC277", "Cp277");
    ht.put("EE8EBCDIC870", "Cp870");
    ht.put("EE8ISO8859P2", "8859_2");
    ht.put("EE8MACCE", "MacCentralEurope");
    ht.put("EE8MACCES", "MacCentralEurope");
    ht.put("EE8MACCROATIAN", "MacCroatian");
    ht.put("EE8MACCROATIANS", "MacCroatian");
    ht.put("EE8MSWIN1250", "Cp1250");
    ht.put("EE8PC852", "Cp852");
    ht.put("EL8EBCDIC875", "Cp875");
    ht.put("EL8ISO8859P7", "8859_7");
    ht.put("EL8MACGREEK", "MacGreek");
    ht.put("EL8MACGREEKS", "MacGreek");
    ht.put("EL8MSWIN1253", "Cp1253");
    ht.put("EL8PC737", "Cp737");
    ht.put("EL8PC869", "Cp869");
    ht.put("F8EBCDIC297", "Cp297");
    ht.put("I8EBCDIC280", "Cp280");
    ht.put("IS8MACICELANDIC", "MacIceland");
    ht.put("IS8MACICELANDICS", "MacIceland");
    ht.put("IS8PC861", "Cp861");
    ht.put("IW8EBCDIC424", "Cp424");
    ht.put("IW8ISO8859P8", "8859_8");
    ht.put("IW8MACHEBREW", "MacHebrew");
    ht.put("IW8MACHEBREWS", "MacHebrew");
    ht.put("IW8MSWIN1255", "Cp1255");
    ht.put("JA16EBCDIC930", "Cp930");
    ht.put("JA16EUC", "EUCJIS");
    ht.put("JA16EUCYEN", "EUCJIS");
    ht.put("JA16MACSJIS", "SJIS");
    ht.put("JA16SJIS", "SJIS");
    ht.put("JA16SJISYEN", "SJIS");
    ht.put("JA16VMS", "JIS0208");
    ht.put("KO16KSC5601", "KSC5601");
    ht.put("LT8MSWIN921", "Cp921");
    ht.put("N8PC865", "Cp865");
    ht.put("NEE8ISO8859P4", "8859_4");
    ht.put("RU8PC855", "Cp855");
    ht.put("RU8PC866", "Cp866");
    ht.put("S8EBCDIC278", "Cp278");
    ht.put("SE8ISO8859P3", "8859_3");
    ht.put("TH8MACTHAI", "MacThai");
    ht.put("TH8MACTHAIS", "MacThai");
    ht.put("TH8TISASCII", "Cp874");
    ht.put("TR8EBCDIC1026", "Cp1026");
    ht.put("TR8MACTURKISH", "MacTurkish");
    ht.put("TR8MACTURKISHS", "MacTurkish");
    ht.put("TR8MSWIN1254", "Cp1254");
    ht.put("TR8PC857", "Cp857");
    // US7ASCII maps to 8859_1, which is a superset of ASCII, so converting through it does not
    // narrow the range of characters accepted.
    ht.put("US7ASCII", "8859_1");
    ht.put("US8PC437", "Cp437");
    ht.put("UTF8", "UTF8");
    ht.put("WE8EBCDIC284", "Cp284");
    ht.put("WE8EBCDIC285", "Cp285");
    ht.put("WE8EBCDIC37", "Cp037");
    ht.put("WE8EBCDIC37C", "Cp037");
    ht.put("WE8EBCDIC500", "Cp500");
    ht.put("WE8EBCDIC500C", "Cp500");
    ht.put("WE8EBCDIC871", "Cp871");
    ht.put("WE8ISO8859P1", "8859_1");
    ht.put("WE8ISO8859P9", "8859_9");
    ht.put("WE8MACROMAN8", "MacRoman");
    ht.put("WE8MACROMAN8S", "MacRoman");
    ht.put("WE8MSWIN1252", "Cp1252");
    ht.put("WE8PC850", "Cp850");
    ht.put("WE8PC860", "Cp860");
    ht.put("ZHS16CGB231280", "GB2312");
    // ZHS16GBK shares the GB2312 target with the other simplified Chinese names.
    ht.put("ZHS16GBK", "GB2312");
    ht.put("ZHS16MACCGB231280", "GB2312");
    ht.put("ZHT16BIG5", "Big5");

    return ht;
  }

  /**
   * Override point for the reverse charset table; the returned table is cached by
   * getJavaCS2NLSCSTable.
   */
  protected Hashtable createJavaCharset2NLSCharset() {
    // Each key appears once, so every Java name picks a single NLS name. For example, Cp1256 goes
    // to AR8MSWIN1256, never AR8MSAWIN.
    Hashtable ht = new Hashtable(66);

    // 8859_1 returns WE8ISO8859P1, never US7ASCII, even though both map forward to 8859_1.
    ht.put("8859_1", "WE8ISO8859P1");
    ht.put("8859_2", "EE8ISO8859P2");
    ht.put("8859_3", "SE8ISO8859P3");
    ht.put("8859_4", "NEE8ISO8859P4");
    ht.put("8859_5", "CL8ISO8859P5");
    ht.put("8859_6", "AR8ISO8859P6");
    ht.put("8859_7", "EL8ISO8859P7");
    ht.put("8859_8", "IW8ISO8859P8");
    ht.put("8859_9", "WE8ISO8859P9");
    ht.put("Big5", "ZHT16BIG5");
    ht.put("Cp037", "WE8EBCDIC37");
    ht.put("Cp1025", "CL8EBCDIC1025");
    ht.put("Cp1026", "TR8EBCDIC1026");
    ht.put("Cp1112", "BLT8EBCDIC1112");
    ht.put("Cp1250", "EE8MSWIN1250");
    ht.put("Cp1251", "CL8MSWIN1251");
    ht.put("Cp1252", "WE8MSWIN1252");
    ht.put("Cp1253", "EL8MSWIN1253");
    ht.put("Cp1254", "TR8MSWIN1254");
    ht.put("Cp1255", "IW8MSWIN1255");
    ht.put("Cp1256", "AR8MSWIN1256");
    ht.put("Cp1257", "BLT8MSWIN1257");
    ht.put("Cp273", "D8EBCDIC273");
    ht.put("Cp277", "DK8EBCDIC277");
    ht.put("Cp278", "S8EBCDIC278");
    ht.put("Cp280", "I8EBCDIC280");
    ht.put("Cp284", "WE8EBCDIC284");
    ht.put("Cp285", "WE8EBCDIC285");
    ht.put("Cp297", "F8EBCDIC297");
    ht.put("Cp424", "IW8EBCDIC424");
    ht.put("Cp437", "US8PC437");
    ht.put("Cp500", "WE8EBCDIC500");
    ht.put("Cp737", "EL8PC737");
    ht.put("Cp775", "BLT8PC775");
    ht.put("Cp850", "WE8PC850");
    ht.put("Cp852", "EE8PC852");
    ht.put("Cp855", "RU8PC855");
    ht.put("Cp857", "TR8PC857");
    ht.put("Cp860", "WE8PC860");
    ht.put("Cp861", "IS8PC861");
    ht.put("Cp863", "CDN8PC863");
    ht.put("Cp865", "N8PC865");
    ht.put("Cp866", "RU8PC866");
    ht.put("Cp869", "EL8PC869");
    ht.put("Cp870", "EE8EBCDIC870");
    ht.put("Cp871", "WE8EBCDIC871");
    ht.put("Cp874", "TH8TISASCII");
    ht.put("Cp875", "EL8EBCDIC875");
    ht.put("Cp921", "LT8MSWIN921");
    ht.put("Cp930", "JA16EBCDIC930");
    ht.put("EUCJIS", "JA16EUC");
    // GB2312 returns ZHS16CGB231280, one of the three NLS names that map forward to it.
    ht.put("GB2312", "ZHS16CGB231280");
    ht.put("KOI8_R", "CL8KOI8R");
    ht.put("KSC5601", "KO16KSC5601");
    ht.put("MacArabic", "AR8ARABICMAC");
    ht.put("MacCentralEurope", "EE8MACCE");
    ht.put("MacCroatian", "EE8MACCROATIAN");
    ht.put("MacCyrillic", "CL8MACCYRILLIC");
    ht.put("MacGreek", "EL8MACGREEK");
    ht.put("MacHebrew", "IW8MACHEBREW");
    ht.put("MacIceland", "IS8MACICELANDIC");
    ht.put("MacRoman", "WE8MACROMAN8");
    ht.put("MacThai", "TH8MACTHAI");
    ht.put("MacTurkish", "TR8MACTURKISH");
    ht.put("SJIS", "JA16SJIS");
    // UTF8 maps to itself in both directions, while AL24UTFFSS maps forward to UTF8 but is never
    // returned by the reverse lookup.
    ht.put("UTF8", "UTF8");

    return ht;
  }
}
