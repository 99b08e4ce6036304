/*
 * Stand-in for the native NLS runtime library (libJNLSLib3), which this project does not have.
 * It does the runtime's work from its own small tables: it reads NLS_LANG values, answers the
 * language, territory, charset and NCHAR charset, and lists its catalogs of character sets and
 * languages. It serves the natives of both JNLSLib classes (the default package and
 * oracle.ntpg.jnls) with one implementation and one count of the runtime's users.
 */
#include <jni.h>
#include <ctype.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* status codes, as in JNLSLib */
#define ST_SUCCESS          1
#define ST_INITERR         -1
#define ST_TERMERR         -2
#define ST_RTLNOTINIT      -5
#define ST_NLSINVITEMCODE  -9
#define ST_BUFTOOSMALL    -10

/* character set marks */
#define ASC 1   /* ASCII-based */
#define EBC 2   /* EBCDIC-based */
#define FIX 4   /* fixed-width */
#define NAT 8   /* usable as national (NCHAR) charset */
#define STO 16  /* usable as storage (database) charset */

static const struct { const char *name; int marks; } charsets[] = {
    { "US7ASCII",      ASC | FIX | STO },
    { "WE8ISO8859P1",  ASC | FIX | STO },
    { "WE8MSWIN1252",  ASC | FIX | STO },
    { "EE8ISO8859P2",  ASC | FIX | STO },
    { "CL8ISO8859P5",  ASC | FIX | STO },
    { "EL8ISO8859P7",  ASC | FIX | STO },
    { "AR8ISO8859P6",  ASC | FIX | STO },
    { "UTF8",          ASC | NAT | STO },
    { "AL24UTFFSS",    ASC | NAT },
    { "JA16SJIS",      ASC | NAT | STO },
    { "JA16EUC",       ASC | NAT | STO },
    { "ZHS16GBK",      ASC | NAT | STO },
    { "ZHT16BIG5",     ASC | NAT | STO },
    { "KO16KSC5601",   ASC | NAT | STO },
    { "WE8EBCDIC37",   EBC | FIX | STO },
    { "WE8EBCDIC500",  EBC | FIX | STO },
    { "JA16EBCDIC930", EBC | NAT | STO },
};
#define CHARSET_CNT ((int)(sizeof charsets / sizeof charsets[0]))

/* languages with their default territory */
static const struct { const char *name; const char *territory; } languages[] = {
    { "AMERICAN", "AMERICA" },             { "ARABIC", "ALGERIA" },
    { "BRAZILIAN PORTUGUESE", "BRAZIL" },  { "BULGARIAN", "BULGARIA" },
    { "CATALAN", "CATALONIA" },            { "CROATIAN", "CROATIA" },
    { "CZECH", "CZECH REPUBLIC" },         { "DANISH", "DENMARK" },
    { "DUTCH", "THE NETHERLANDS" },        { "ENGLISH", "CANADA" },
    { "ESTONIAN", "ESTONIA" },             { "FINNISH", "FINLAND" },
    { "FRENCH", "FRANCE" },                { "GERMAN", "AUSTRIA" },
    { "GREEK", "GREECE" },                 { "HEBREW", "ISRAEL" },
    { "HUNGARIAN", "HUNGARY" },            { "ICELANDIC", "ICELAND" },
    { "INDONESIAN", "INDONESIA" },         { "ITALIAN", "ITALY" },
    { "JAPANESE", "JAPAN" },               { "KOREAN", "KOREA" },
    { "LATVIAN", "LATVIA" },               { "LITHUANIAN", "LITHUANIA" },
    { "MEXICAN SPANISH", "MEXICO" },       { "NORWEGIAN", "NORWAY" },
    { "POLISH", "POLAND" },                { "PORTUGUESE", "PORTUGAL" },
    { "ROMANIAN", "ROMANIA" },             { "RUSSIAN", "CIS" },
    { "SIMPLIFIED CHINESE", "CHINA" },     { "SLOVAK", "SLOVAKIA" },
    { "SLOVENIAN", "SLOVENIA" },           { "SPANISH", "SPAIN" },
    { "SWEDISH", "FINLAND" },              { "THAI", "THAILAND" },
    { "TRADITIONAL CHINESE", "HONG KONG" }, { "TURKISH", "TURKEY" },
    { "UKRAINIAN", "UKRAINE" },            { "VIETNAMESE", "VIETNAM" },
};
#define LANGUAGE_CNT ((int)(sizeof languages / sizeof languages[0]))

/* A count, not a flag: the finalizer of a dropped wrapper may call termLib at any time. */
static int users = 0;
static pthread_mutex_t users_lock = PTHREAD_MUTEX_INITIALIZER;

#define NOT_INITIALIZED (users == 0)

enum part { PART_NLS_LANG, PART_LANGUAGE, PART_TERRITORY, PART_CHARSET };

#define ITEM_MAX 256

typedef struct {
    char language[ITEM_MAX];
    char territory[ITEM_MAX];
    char charset[ITEM_MAX];
} nls_lang;

static int find_charset(const char *name)
{
    for (int i = 0; i < CHARSET_CNT; i++)
        if (strcmp(charsets[i].name, name) == 0)
            return i;
    return -1;
}

static int find_language(const char *name)
{
    for (int i = 0; i < LANGUAGE_CNT; i++)
        if (strcmp(languages[i].name, name) == 0)
            return i;
    return -1;
}

/* Copies src upper-cased into dst, which holds ITEM_MAX bytes; src and dst may be the same. */
static int upper_copy(char *dst, const char *src)
{
    size_t n = strlen(src);
    if (n >= ITEM_MAX)
        return ST_NLSINVITEMCODE;
    for (size_t i = 0; i <= n; i++)
        dst[i] = (char)toupper((unsigned char)src[i]);
    return ST_SUCCESS;
}

/* Copies the given bytes, or NLS_LANG, or the default, upper-cased, into text. */
static int nls_lang_text(JNIEnv *env, jbyteArray given, char *text)
{
    if (given != NULL) {
        jsize n = (*env)->GetArrayLength(env, given);
        if (n >= ITEM_MAX)
            return ST_NLSINVITEMCODE;
        (*env)->GetByteArrayRegion(env, given, 0, n, (jbyte *)text);
        text[n] = '\0';
        return upper_copy(text, text);
    }
    const char *env_value = getenv("NLS_LANG");
    return upper_copy(text, env_value != NULL ? env_value : "AMERICAN_AMERICA.US7ASCII");
}

/* Reads LANGUAGE_TERRITORY.CHARSET, any part of which may be left out, and fills the gaps. */
static int parse_nls_lang(JNIEnv *env, jbyteArray given, nls_lang *out)
{
    char text[ITEM_MAX];
    const char *territory = "", *charset = "";
    int status = nls_lang_text(env, given, text);
    if (status != ST_SUCCESS)
        return status;

    char *dot = strchr(text, '.');
    if (dot != NULL) {
        *dot = '\0';
        charset = dot + 1;
    }
    char *underscore = strchr(text, '_');
    if (underscore != NULL) {
        *underscore = '\0';
        territory = underscore + 1;
    }
    const char *language = text[0] ? text : "AMERICAN";

    int lang = find_language(language);
    if (lang < 0)
        return ST_NLSINVITEMCODE;
    if (!*territory)
        territory = languages[lang].territory;
    if (!*charset)
        charset = "US7ASCII";
    if (find_charset(charset) < 0)
        return ST_NLSINVITEMCODE;

    strcpy(out->language, language);
    strcpy(out->territory, territory);
    strcpy(out->charset, charset);
    return ST_SUCCESS;
}

static void put_count(JNIEnv *env, jintArray out, jint value)
{
    (*env)->SetIntArrayRegion(env, out, 0, 1, &value);
}

static int put_bytes(JNIEnv *env, const char *bytes, jsize len, jbyteArray outBuf, jintArray outLen)
{
    if (outBuf == NULL || (*env)->GetArrayLength(env, outBuf) < len)
        return ST_BUFTOOSMALL;
    (*env)->SetByteArrayRegion(env, outBuf, 0, len, (const jbyte *)bytes);
    put_count(env, outLen, len);
    return ST_SUCCESS;
}

static int put_string(JNIEnv *env, const char *s, jbyteArray outBuf, jintArray outLen)
{
    return put_bytes(env, s, (jsize)strlen(s), outBuf, outLen);
}

static int nls_info(JNIEnv *env, jbyteArray nlsLang, enum part part,
                    jbyteArray outBuf, jintArray outLen)
{
    nls_lang l;
    char whole[3 * ITEM_MAX];
    const char *value;

    if (NOT_INITIALIZED)
        return ST_RTLNOTINIT;
    int status = parse_nls_lang(env, nlsLang, &l);
    if (status != ST_SUCCESS)
        return status;

    switch (part) {
    case PART_LANGUAGE:  value = l.language;  break;
    case PART_TERRITORY: value = l.territory; break;
    case PART_CHARSET:   value = l.charset;   break;
    default:
        snprintf(whole, sizeof whole, "%s_%s.%s", l.language, l.territory, l.charset);
        value = whole;
    }
    return put_string(env, value, outBuf, outLen);
}

static int nchar_charset(JNIEnv *env, jbyteArray nlsLang, jbyteArray outBuf, jintArray outLen)
{
    const char *nchar = getenv("NLS_NCHAR");

    if (NOT_INITIALIZED)
        return ST_RTLNOTINIT;
    if (nlsLang == NULL && nchar != NULL && *nchar) {
        char name[ITEM_MAX];
        int cs = upper_copy(name, nchar) == ST_SUCCESS ? find_charset(name) : -1;
        if (cs < 0 || !(charsets[cs].marks & NAT))
            return ST_NLSINVITEMCODE;
        return put_string(env, charsets[cs].name, outBuf, outLen);
    }
    return nls_info(env, nlsLang, PART_CHARSET, outBuf, outLen);
}

/*
 * Packs the names as a length byte then the name's bytes, closed by one 0 byte that the length
 * counts too. A mark of 0 lists every charset; languages are listed when is_language is set.
 */
static int catalog(JNIEnv *env, int mark, int is_language,
                   jbyteArray outBuf, jintArray outLen, jintArray outNumInfo)
{
    char packed[(ITEM_MAX + 1) * (CHARSET_CNT + LANGUAGE_CNT) + 1];
    jsize len = 0;
    jint count = 0;
    int total = is_language ? LANGUAGE_CNT : CHARSET_CNT;

    if (NOT_INITIALIZED)
        return ST_RTLNOTINIT;
    for (int i = 0; i < total; i++) {
        const char *name = is_language ? languages[i].name : charsets[i].name;
        if (!is_language && mark && !(charsets[i].marks & mark))
            continue;
        size_t n = strlen(name);
        packed[len++] = (char)n;
        memcpy(packed + len, name, n);
        len += (jsize)n;
        count++;
    }
    packed[len++] = 0;

    int status = put_bytes(env, packed, len, outBuf, outLen);
    if (status == ST_SUCCESS)
        put_count(env, outNumInfo, count);
    return status;
}

static int max_count(JNIEnv *env, jint count, jintArray outNumInfo)
{
    if (NOT_INITIALIZED)
        return ST_RTLNOTINIT;
    put_count(env, outNumInfo, count);
    return ST_SUCCESS;
}

/* Accepts the class indicators 31, 32 and 33 and counts one more user. */
static int init_lib(JNIEnv *env, jbyteArray indicator)
{
    char ind[2];

    if (indicator == NULL || (*env)->GetArrayLength(env, indicator) != 2)
        return ST_INITERR;
    (*env)->GetByteArrayRegion(env, indicator, 0, 2, (jbyte *)ind);
    if (ind[0] != '3' || ind[1] < '1' || ind[1] > '3')
        return ST_INITERR;
    pthread_mutex_lock(&users_lock);
    users++;
    pthread_mutex_unlock(&users_lock);
    return ST_SUCCESS;
}

static int term_lib(void)
{
    int status = ST_SUCCESS;

    pthread_mutex_lock(&users_lock);
    if (users == 0)
        status = ST_TERMERR;
    else
        users--;
    pthread_mutex_unlock(&users_lock);
    return status;
}

/* ---- the natives of both JNLSLib classes ---- */

JNIEXPORT jint JNICALL Java_JNLSLib_initLib(JNIEnv *env, jobject self, jbyteArray version)
{
    return init_lib(env, version);
}

/* The library path tells the real runtime where to load its parts from; this one has none. */
JNIEXPORT jint JNICALL Java_oracle_ntpg_jnls_JNLSLib_initLib(JNIEnv *env, jobject self,
                                                            jbyteArray nlsClsIndicator,
                                                            jbyteArray libPath)
{
    return init_lib(env, nlsClsIndicator);
}

#define BOTH(name, params, call)                                                \
    JNIEXPORT jint JNICALL Java_JNLSLib_##name params { return call; }          \
    JNIEXPORT jint JNICALL Java_oracle_ntpg_jnls_JNLSLib_##name params { return call; }

#define NLS_PARAMS (JNIEnv *env, jobject self, jbyteArray nlsLang, jbyteArray outBuf, jintArray outLen)
#define INFO_PARAMS (JNIEnv *env, jobject self, jbyteArray outBuf, jintArray outLen)
#define LIST_PARAMS (JNIEnv *env, jobject self, jbyteArray outBuf, jintArray outLen, jintArray outNumInfo)
#define COUNT_PARAMS (JNIEnv *env, jobject self, jintArray outNumInfo)

BOTH(termLib, (JNIEnv *env, jobject self), term_lib())
BOTH(getNLS_1LANG, NLS_PARAMS, nls_info(env, nlsLang, PART_NLS_LANG, outBuf, outLen))
BOTH(getLanguage, INFO_PARAMS, nls_info(env, NULL, PART_LANGUAGE, outBuf, outLen))
BOTH(getTerritory, INFO_PARAMS, nls_info(env, NULL, PART_TERRITORY, outBuf, outLen))
BOTH(getCharset, NLS_PARAMS, nls_info(env, nlsLang, PART_CHARSET, outBuf, outLen))
BOTH(getNCHARCharset, NLS_PARAMS, nchar_charset(env, nlsLang, outBuf, outLen))
BOTH(getAllCharset, LIST_PARAMS, catalog(env, 0, 0, outBuf, outLen, outNumInfo))
BOTH(getAsciiCharset, LIST_PARAMS, catalog(env, ASC, 0, outBuf, outLen, outNumInfo))
BOTH(getEbcdicCharset, LIST_PARAMS, catalog(env, EBC, 0, outBuf, outLen, outNumInfo))
BOTH(getFixedCharset, LIST_PARAMS, catalog(env, FIX, 0, outBuf, outLen, outNumInfo))
BOTH(getNationalCharset, LIST_PARAMS, catalog(env, NAT, 0, outBuf, outLen, outNumInfo))
BOTH(getStorageCharset, LIST_PARAMS, catalog(env, STO, 0, outBuf, outLen, outNumInfo))
BOTH(getAllLanguage, LIST_PARAMS, catalog(env, 0, 1, outBuf, outLen, outNumInfo))
BOTH(getMaxCharsetCnt, COUNT_PARAMS, max_count(env, CHARSET_CNT, outNumInfo))
BOTH(getMaxLanguageCnt, COUNT_PARAMS, max_count(env, LANGUAGE_CNT, outNumInfo))
