/*
 * Translates NLS language and territory names, written in upper case such as "GERMAN" and
 * "AUSTRIA", into java.util.Locale objects. The constructor fills three hash tables: language
 * names to language codes, territory names to country codes, and combined "LANGUAGE_TERRITORY"
 * keys straight to prebuilt Locale objects. The one-argument getJavaLocale reads only the combined
 * table, while the two-argument form builds a new Locale from the first two tables, so a pair may
 * be found by one form and not the other. nlsLocales and javaLocales expose the keys and values of
 * the combined table for iteration. Every lookup is an exact, case-sensitive match and yields null
 * when a name is absent.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

public class JNLSLocale
{
  /**
   * All three tables are filled here, and no shown method changes them later, so each instance
   * holds its own copy of the same fixed data and creating many instances repeats this work.
   */
  public JNLSLocale()
  {
    // This put works before any assignment in the constructor because m_NLSLang2JavaLang is
    // created by its field initializer, which Java runs before the constructor body; the other two
    // tables are assigned further down and would be null if used earlier.
    m_NLSLang2JavaLang.put("AMERICAN", "en");

    m_NLSLang2JavaLang.put("ARABIC", "ar");

    m_NLSLang2JavaLang.put("BRAZILIAN PORTUGUESE", "pt");

    m_NLSLang2JavaLang.put("BULGARIAN", "bg");

    m_NLSLang2JavaLang.put("CATALAN", "ca");

    m_NLSLang2JavaLang.put("CROATIAN", "hr");

    m_NLSLang2JavaLang.put("CZECH", "cs");

    m_NLSLang2JavaLang.put("DANISH", "da");

    m_NLSLang2JavaLang.put("DUTCH", "nl");

    // ENGLISH and AMERICAN both yield "en"; likewise both PORTUGUESE names give "pt", both SPANISH
    // names give "es" and both CHINESE names give "zh", so the language code alone cannot tell
    // these apart and only the territory separates them in the two-argument lookup.
    m_NLSLang2JavaLang.put("ENGLISH", "en");

    m_NLSLang2JavaLang.put("ESTONIAN", "et");

    m_NLSLang2JavaLang.put("FINNISH", "fi");

    m_NLSLang2JavaLang.put("FRENCH", "fr");

    m_NLSLang2JavaLang.put("GERMAN", "de");

    m_NLSLang2JavaLang.put("GREEK", "el");

    m_NLSLang2JavaLang.put("HEBREW", "iw");

    m_NLSLang2JavaLang.put("HUNGARIAN", "hu");

    m_NLSLang2JavaLang.put("ICELANDIC", "is");

    m_NLSLang2JavaLang.put("INDONESIAN", "in");

    m_NLSLang2JavaLang.put("ITALIAN", "it");

    m_NLSLang2JavaLang.put("JAPANESE", "ja");

    m_NLSLang2JavaLang.put("KOREAN", "ko");

    m_NLSLang2JavaLang.put("LATVIAN", "lv");

    m_NLSLang2JavaLang.put("LITHUANIAN", "lt");

    m_NLSLang2JavaLang.put("MEXICAN SPANISH", "es");

    m_NLSLang2JavaLang.put("NORWEGIAN", "no");

    m_NLSLang2JavaLang.put("POLISH", "pl");

    m_NLSLang2JavaLang.put("PORTUGUESE", "pt");

    m_NLSLang2JavaLang.put("ROMANIAN", "ro");

    m_NLSLang2JavaLang.put("RUSSIAN", "ru");

    m_NLSLang2JavaLang.put("SIMPLIFIED CHINESE", "zh");

    m_NLSLang2JavaLang.put("SLOVAK", "sk");

    m_NLSLang2JavaLang.put("SLOVENIAN", "sl");

    m_NLSLang2JavaLang.put("SPANISH", "es");

    m_NLSLang2JavaLang.put("SWEDISH", "sv");

    m_NLSLang2JavaLang.put("THAI", "th");

    m_NLSLang2JavaLang.put("TRADITIONAL CHINESE", "zh");

    m_NLSLang2JavaLang.put("TURKISH", "tr");

    m_NLSLang2JavaLang.put("UKRAINIAN", "uk");

    m_NLSLang2JavaLang.put("VIETNAMESE", "vi");

    // 59 is only an initial capacity; Hashtable grows as entries are added, so adding territories
    // needs no change to it.
    m_NLSTerr2JavaTerr = new Hashtable(59);

    m_NLSTerr2JavaTerr.put("ALGERIA", "DZ");

    m_NLSTerr2JavaTerr.put("AMERICA", "US");

    m_NLSTerr2JavaTerr.put("AUSTRIA", "AT");

    m_NLSTerr2JavaTerr.put("BAHRAIN", "BH");

    m_NLSTerr2JavaTerr.put("BRAZIL", "BR");

    m_NLSTerr2JavaTerr.put("BULGARIA", "BG");

    m_NLSTerr2JavaTerr.put("CANADA", "CA");

    // CATALONIA and SPAIN both give "ES", and CIS gives "RU", so a country code does not identify
    // which NLS territory produced it.
    m_NLSTerr2JavaTerr.put("CATALONIA", "ES");

    m_NLSTerr2JavaTerr.put("CHINA", "CN");

    m_NLSTerr2JavaTerr.put("CIS", "RU");

    m_NLSTerr2JavaTerr.put("CROATIA", "HR");

    m_NLSTerr2JavaTerr.put("CZECH REPUBLIC", "CZ");

    m_NLSTerr2JavaTerr.put("DENMARK", "DK");

    m_NLSTerr2JavaTerr.put("EGYPT", "EG");

    m_NLSTerr2JavaTerr.put("ESTONIA", "EE");

    m_NLSTerr2JavaTerr.put("FINLAND", "FI");

    m_NLSTerr2JavaTerr.put("FRANCE", "FR");

    m_NLSTerr2JavaTerr.put("GERMANY", "DE");

    m_NLSTerr2JavaTerr.put("GREECE", "GR");

    m_NLSTerr2JavaTerr.put("HONG KONG", "HK");

    m_NLSTerr2JavaTerr.put("HUNGARY", "HU");

    m_NLSTerr2JavaTerr.put("ICELAND", "IS");

    m_NLSTerr2JavaTerr.put("INDONESIA", "ID");

    m_NLSTerr2JavaTerr.put("IRAQ", "IQ");

    m_NLSTerr2JavaTerr.put("ISRAEL", "IL");

    m_NLSTerr2JavaTerr.put("ITALY", "IT");

    m_NLSTerr2JavaTerr.put("JAPAN", "JP");

    m_NLSTerr2JavaTerr.put("JORDAN", "JO");

    m_NLSTerr2JavaTerr.put("KOREA", "KR");

    m_NLSTerr2JavaTerr.put("KUWAIT", "KW");

    m_NLSTerr2JavaTerr.put("LATVIA", "LV");

    m_NLSTerr2JavaTerr.put("LEBANON", "LB");

    m_NLSTerr2JavaTerr.put("LIBYA", "LY");

    m_NLSTerr2JavaTerr.put("LITHUANIA", "LT");

    m_NLSTerr2JavaTerr.put("MEXICO", "MX");

    m_NLSTerr2JavaTerr.put("MOROCCO", "MA");

    m_NLSTerr2JavaTerr.put("NORWAY", "NO");

    m_NLSTerr2JavaTerr.put("OMAN", "OM");

    m_NLSTerr2JavaTerr.put("POLAND", "PL");

    m_NLSTerr2JavaTerr.put("PORTUGAL", "PT");

    m_NLSTerr2JavaTerr.put("QATAR", "QA");

    m_NLSTerr2JavaTerr.put("ROMANIA", "RO");

    m_NLSTerr2JavaTerr.put("SAUDI ARABIA", "SA");

    m_NLSTerr2JavaTerr.put("SLOVENIA", "SI");

    m_NLSTerr2JavaTerr.put("SLOVAKIA", "SK");

    m_NLSTerr2JavaTerr.put("SPAIN", "ES");

    m_NLSTerr2JavaTerr.put("SWEDEN", "SE");

    m_NLSTerr2JavaTerr.put("SWITZERLAND", "CH");

    m_NLSTerr2JavaTerr.put("SYRIA", "SY");

    m_NLSTerr2JavaTerr.put("TAIWAN", "TW");

    m_NLSTerr2JavaTerr.put("THAILAND", "TH");

    m_NLSTerr2JavaTerr.put("THE NETHERLANDS", "NL");

    m_NLSTerr2JavaTerr.put("TUNISIA", "TN");

    m_NLSTerr2JavaTerr.put("TURKEY", "TR");

    m_NLSTerr2JavaTerr.put("UKRAINE", "UA");

    m_NLSTerr2JavaTerr.put("UNITED ARAB EMIRATES", "AE");

    m_NLSTerr2JavaTerr.put("UNITED KINGDOM", "GB");

    m_NLSTerr2JavaTerr.put("VIETNAM", "VN");

    m_NLSTerr2JavaTerr.put("YEMEN", "YE");

    // Keys join the language and territory names with an underscore, for example "GERMAN_AUSTRIA"
    // gives de_AT. Some keys use names missing from the other tables, such as CANADIAN FRENCH, so
    // the two-argument getJavaLocale cannot always rebuild these results.
    m_NLSLocale2JavaLocale = new Hashtable(63);

    // Keys must match exactly, including spaces and upper case, as in "ARABIC_SAUDI ARABIA";
    // "american_america" or "GERMAN_FRANCE" finds nothing.
    m_NLSLocale2JavaLocale.put("AMERICAN_AMERICA", new Locale("en", "US"));

    m_NLSLocale2JavaLocale.put("ARABIC_ALGERIA", new Locale("ar", "DZ"));

    m_NLSLocale2JavaLocale.put("ARABIC_BAHRAIN", new Locale("ar", "BH"));

    m_NLSLocale2JavaLocale.put("ARABIC_EGYPT", new Locale("ar", "EG"));

    m_NLSLocale2JavaLocale.put("ARABIC_IRAQ", new Locale("ar", "IQ"));

    m_NLSLocale2JavaLocale.put("ARABIC_JORDAN", new Locale("ar", "JO"));

    m_NLSLocale2JavaLocale.put("ARABIC_KUWAIT", new Locale("ar", "KW"));

    m_NLSLocale2JavaLocale.put("ARABIC_LEBANON", new Locale("ar", "LB"));

    m_NLSLocale2JavaLocale.put("ARABIC_LIBYA", new Locale("ar", "LY"));

    m_NLSLocale2JavaLocale.put("ARABIC_MOROCCO", new Locale("ar", "MA"));

    m_NLSLocale2JavaLocale.put("ARABIC_OMAN", new Locale("ar", "OM"));

    m_NLSLocale2JavaLocale.put("ARABIC_QATAR", new Locale("ar", "QA"));

    m_NLSLocale2JavaLocale.put("ARABIC_SAUDI ARABIA", new Locale("ar", "SA"));

    m_NLSLocale2JavaLocale.put("ARABIC_SYRIA", new Locale("ar", "SY"));

    m_NLSLocale2JavaLocale.put("ARABIC_TUNISIA", new Locale("ar", "TN"));

    m_NLSLocale2JavaLocale.put("ARABIC_UNITED ARAB EMIRATES", new Locale("ar", "AE"));

    m_NLSLocale2JavaLocale.put("ARABIC_YEMEN", new Locale("ar", "YE"));

    m_NLSLocale2JavaLocale.put("BRAZILIAN PORTUGUESE_BRAZIL", new Locale("pt", "BR"));

    m_NLSLocale2JavaLocale.put("BULGARIAN_BULGARIA", new Locale("bg", "BG"));

    m_NLSLocale2JavaLocale.put("CANADIAN FRENCH_CANADA", new Locale("fr", "CA"));

    m_NLSLocale2JavaLocale.put("CATALAN_CATALONIA", new Locale("ca", "ES"));

    m_NLSLocale2JavaLocale.put("CROATIAN_CROATIA", new Locale("hr", "HR"));

    m_NLSLocale2JavaLocale.put("CZECH_CZECH REPUBLIC", new Locale("cs", "CZ"));

    m_NLSLocale2JavaLocale.put("DANISH_DENMARK", new Locale("da", "DK"));

    m_NLSLocale2JavaLocale.put("DUTCH_THE NETHERLANDS", new Locale("nl", "NL"));

    m_NLSLocale2JavaLocale.put("ENGLISH_CANADA", new Locale("en", "CA"));

    m_NLSLocale2JavaLocale.put("ENGLISH_UNITED KINGDOM", new Locale("en", "GB"));

    m_NLSLocale2JavaLocale.put("ESTONIAN_ESTONIA", new Locale("et", "EE"));

    m_NLSLocale2JavaLocale.put("FINNISH_FINLAND", new Locale("fi", "FI"));

    m_NLSLocale2JavaLocale.put("FRENCH_FRANCE", new Locale("fr", "FR"));

    m_NLSLocale2JavaLocale.put("FRENCH_SWITZERLAND", new Locale("fr", "CH"));

    m_NLSLocale2JavaLocale.put("GERMAN_AUSTRIA", new Locale("de", "AT"));

    m_NLSLocale2JavaLocale.put("GERMAN_GERMANY", new Locale("de", "DE"));

    m_NLSLocale2JavaLocale.put("GERMAN_SWITZERLAND", new Locale("de", "CH"));

    m_NLSLocale2JavaLocale.put("GREEK_GREECE", new Locale("el", "GR"));

    m_NLSLocale2JavaLocale.put("HEBREW_ISRAEL", new Locale("iw", "IL"));

    m_NLSLocale2JavaLocale.put("HUNGARIAN_HUNGARY", new Locale("hu", "HU"));

    m_NLSLocale2JavaLocale.put("ICELANDIC_ICELAND", new Locale("is", "IS"));

    m_NLSLocale2JavaLocale.put("INDONESIAN_INDONESIA", new Locale("in", "ID"));

    m_NLSLocale2JavaLocale.put("ITALIAN_ITALY", new Locale("it", "IT"));

    m_NLSLocale2JavaLocale.put("ITALIAN_SWITZERLAND", new Locale("it", "CH"));

    m_NLSLocale2JavaLocale.put("JAPANESE_JAPAN", new Locale("ja", "JP"));

    m_NLSLocale2JavaLocale.put("KOREAN_KOREA", new Locale("ko", "KR"));

    m_NLSLocale2JavaLocale.put("LATVIAN_LATVIA", new Locale("lv", "LV"));

    m_NLSLocale2JavaLocale.put("LITHUANIAN_LITHUANIA", new Locale("lt", "LT"));

    m_NLSLocale2JavaLocale.put("MEXICAN SPANISH_MEXICO", new Locale("es", "MX"));

    m_NLSLocale2JavaLocale.put("NORWEGIAN_NORWAY", new Locale("no", "NO"));

    m_NLSLocale2JavaLocale.put("POLISH_POLAND", new Locale("pl", "PL"));

    m_NLSLocale2JavaLocale.put("PORTUGUESE_PORTUGAL", new Locale("pt", "PT"));

    m_NLSLocale2JavaLocale.put("ROMANIAN_ROMANIA", new Locale("ro", "RO"));

    m_NLSLocale2JavaLocale.put("RUSSIAN_CIS", new Locale("ru", "RU"));

    m_NLSLocale2JavaLocale.put("SIMPLIFIED CHINESE_CHINA", new Locale("zh", "CN"));

    m_NLSLocale2JavaLocale.put("SLOVAK_SLOVAKIA", new Locale("sk", "SK"));

    m_NLSLocale2JavaLocale.put("SLOVENIAN_SLOVENIA", new Locale("sl", "SI"));

    m_NLSLocale2JavaLocale.put("SPANISH_SPAIN", new Locale("es", "ES"));

    // A language may pair with several territories, as SWEDISH does with FINLAND and SWEDEN, and
    // each pairing needs its own key here.
    m_NLSLocale2JavaLocale.put("SWEDISH_FINLAND", new Locale("sv", "FI"));

    m_NLSLocale2JavaLocale.put("SWEDISH_SWEDEN", new Locale("sv", "SE"));

    m_NLSLocale2JavaLocale.put("THAI_THAILAND", new Locale("th", "TH"));

    m_NLSLocale2JavaLocale.put("TRADITIONAL CHINESE_HONG KONG", new Locale("zh", "TW"));

    m_NLSLocale2JavaLocale.put("TRADITIONAL CHINESE_TAIWAN", new Locale("zh", "TW"));

    m_NLSLocale2JavaLocale.put("TURKISH_TURKEY", new Locale("tr", "TR"));

    m_NLSLocale2JavaLocale.put("UKRAINIAN_UKRAINE", new Locale("uk", "UA"));

    m_NLSLocale2JavaLocale.put("VIETNAMESE_VIETNAM", new Locale("vi", "VN"));
  }

  /**
   * Created at declaration, unlike the other two tables; maps NLS language names to the language
   * codes used by the two-argument getJavaLocale.
   */
  Hashtable m_NLSLang2JavaLang = new Hashtable(40);
  /**
   * Assigned in the constructor; maps NLS territory names to upper-case country codes for the
   * two-argument getJavaLocale.
   */
  Hashtable m_NLSTerr2JavaTerr;
  /**
   * Maps "LANGUAGE_TERRITORY" keys to stored Locale instances; read by getJavaLocale(String),
   * nlsLocales and javaLocales.
   */
  Hashtable m_NLSLocale2JavaLocale;


  // Provides access to Java locale object associated with a given NLS locale.
  //     nlsLocale = Key formed by combination "NLS Language_NLS Territory".
  //     Returns a java.util.Locale object.
  public Locale getJavaLocale( String nlsLocale )
  {
    // Returns the same stored Locale instance on every call, not a new one; Locale is immutable,
    // so callers cannot alter the table through it. A null argument makes Hashtable.get throw
    // NullPointerException, and an unknown key returns null.
    return (Locale)m_NLSLocale2JavaLocale.get(nlsLocale);
  }


  // Provides access to Java locale object associated with a given NLS
  // language and territory.
  //     nlsLang = NLS language
  //     nlsTerr = NLS territory
  //     Returns a java.util.Locale object.
  public Locale getJavaLocale( String nlsLang, String nlsTerr )
  {
    // Stays null unless both lookups succeed, which is how a miss in either table reaches the
    // caller.
    Locale locale = null;

    // first look up the java language portion.  Return null if not found.
    String javaLang = (String)m_NLSLang2JavaLang.get(nlsLang);
    // Example: ("GERMAN", "AUSTRIA") finds "de" here, then "AT" below, and returns a new de_AT
    // Locale. The territory is looked up only after this succeeds, so a null nlsTerr with an
    // unknown language returns null instead of throwing, while a null nlsLang throws
    // NullPointerException from Hashtable.get.
    if ( javaLang != null )
    {
      // java language portion found.  Now look up the java territory portion
      // return null if not found.
      String javaTerr = (String)m_NLSTerr2JavaTerr.get(nlsTerr);
      // Any pair of known names is accepted, even one with no key in the combined table, e.g.
      // ("THAI", "FRANCE") gives th_FR; a fresh Locale is made on each call.
      if ( javaTerr != null )
        locale = new Locale(javaLang, javaTerr);
    }

    return locale;
  }

  // Return an enumeration of the NLS locale strings
  public Enumeration nlsLocales()
  {
    // Keys come back in hash table order, neither sorted nor in insertion order; each can be
    // passed to getJavaLocale(String).
    return m_NLSLocale2JavaLocale.keys();
  }

  // Return an enumeration of the Java locale objects
  public Enumeration javaLocales()
  {
    // Yields the stored Locale instances; values may repeat because two keys can map to equal
    // Locales, so this does not list distinct locales.
    return m_NLSLocale2JavaLocale.elements();
  }
}
