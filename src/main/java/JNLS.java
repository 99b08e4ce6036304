import java.io.UnsupportedEncodingException;
import java.util.Locale;

/** JNLS class is a wrapper of the native NLS library and provides common interfaces
 *  to it.  Currently only NLS version 3 (JNLSLib3) is supported.  */

public class JNLS
{
    /**
     * Becomes true only after nlsLib is built; if the constructor throws, it stays false.
     * getNLS_LANG, getCharset, getNCHARCharset and the private helpers throw EC_LIBNOTINIT while
     * it is false.
     */
    private boolean    m_libInitialized = false;
    private JNLSLib    nlsLib           = null;

    /*
     * NLS information type identifier
     */
    private static final int COUNTBYTES      = 3;
    /**
     * These ids select the native getter in getSingleNLSInfo. Only NLSI_Language and
     * NLSI_Territory are handled there; any other id throws EC_INTERNAL.
     */
    private static final int NLSI_NLS_LANG   = 1;
    private static final int NLSI_Language   = 2;
    private static final int NLSI_Territory  = 3;
    private static final int NLSI_Charset    = 4;
    private static final int NLSI_NCHARCharset = 5;

    /*
     * catalog information type identifier
     */
    private static final int NLSM_All_CS	 = 1;
    private static final int NLSM_ASCII_CS	 = 2;
    private static final int NLSM_EBCDIC_CS	 = 3;
    private static final int NLSM_Fixed_CS	 = 4;
    private static final int NLSM_National_CS= 5;
    private static final int NLSM_Storage_CS = 6;
    private static final int NLSM_All_Lang   = 7;

    /**
     * These values tell the constructor how to read its version string.
     */
    public static final int VTYPE_ANY = 1;
    public static final int VTYPE_NLS = 2;
    public static final int VTYPE_ORACLE = 3;

    /** Constructor.
        @param version Oracle version
        @exception JNLSException if non-fatal error occurs
        @exception UnsatisfiedLinkError if library is not found
    */
    public JNLS(String version) throws JNLSException, UnsatisfiedLinkError
    {
        this(VTYPE_ORACLE, version);
    }

    /** Constructor.
        @param type Type of ver.
        @param ver version
        @exception JNLSException if non-fatal error occurs
        @exception UnsatisfiedLinkError if library is not found
    */
    public JNLS(int type, String ver) throws JNLSException, UnsatisfiedLinkError
    {
        String nlsVers = ver;
        String nlsClsIndicator;
        JNLSVers jnlsVers = new JNLSVers();

        // Every path out of this switch either throws or leaves an NLS class indicator in
        // nlsClsIndicator.
        switch(type) {
            case VTYPE_ORACLE:
                nlsVers = jnlsVers.getNlsVers(ver);
                if (nlsVers == null) {
                    throw new JNLSException(JNLSException.EC_ORAVERSNOTSUPP);
                }
            // VTYPE_ORACLE has no break, so the NLS version it mapped to is also checked here for
            // a class indicator.
            case VTYPE_NLS:
                nlsClsIndicator = jnlsVers.getNlsClsIndicator(nlsVers);
                if (nlsClsIndicator == null) {
                    throw new JNLSException(JNLSException.EC_NLSVERSNOTSUPP);
                }
                break;

            case VTYPE_ANY:
                nlsClsIndicator = new JNLSTool().detectNLSVersion();
                break;

            default:
                throw new JNLSException(JNLSException.EC_INVALIDPARAM);
        }

        // The first character is the major NLS version and the second the minor one. A '3'
        // indicator needs at least two characters, or charAt throws
        // StringIndexOutOfBoundsException.
        switch( nlsClsIndicator.charAt(0) )
        {
        case '2' :  //  nls2
            // This writes to standard output before throwing.
            System.out.println("NLS version 2 not supported");
            throw new JNLSException(JNLSException.EC_ORAVERSNOTSUPP);

        case '3' :  //  nls3
            switch ( nlsClsIndicator.charAt(1) )
            {
            case '1' :   //    nls3.1
            case '2' :   //    nls3.2
            case '3' :
                // The first use of JNLSLib3 loads its native library. Its constructor initialises
                // the library and throws JNLSException on failure, before m_libInitialized is set.
                nlsLib = new JNLSLib3(nlsClsIndicator);
                m_libInitialized = true;
                break;

            default :
                throw new JNLSException(JNLSException.EC_ORAVERSNOTSUPP);
            }
            break;

        default :
            throw new JNLSException(JNLSException.EC_NLSVERSNOTSUPP);
        }
    }

    /**
     * Get NLS_LANG
     * @return NLS_LANG
     * @exception OutOfMemoryError if exception occurs in the native library
     * @exception NoSuchMethodException if exception occurs in the native library
     */
    public String getNLS_LANG() throws NoSuchMethodException, OutOfMemoryError,
                                        JNLSException
    {
        return getNLS_LANG(null);
    }

    /**
     * Get NLS_LANG
     *<br>
     * This method consists of
     *<br>
     * language + ‘_’ + territory + ‘.’ + charset
     * @param nlsLang  nls language string like spanish_costarica.WE8DEC
     * @return NLS_LANG
     * @exception OutOfMemoryError if exception occurs in the native library
     * @exception NoSuchMethodException if exception occurs in the native library
     */
    public String getNLS_LANG(String nlsLang) throws NoSuchMethodException,
                                                    OutOfMemoryError,
                                                    JNLSException
    {
        if (m_libInitialized)
        {
            int []  nloutLen = new int[1];
            /*
             * buffer size is set to be 128 bytes
             */
            byte [] nloutBuf = new byte[nlsLib.CT_MAX_NLS_LANG_LEN];

            // null asks for the current value. A given string is encoded with the platform default
            // charset.
            byte [] inNLS = (nlsLang == null) ? null : nlsLang.getBytes();

            int result = nlsLib.getNLS_LANG(inNLS, nloutBuf, nloutLen);

            if (result == nlsLib.ST_SUCCESS)
            {
                // The native call reports the byte count in nloutLen[0]. The bytes are decoded
                // with the platform default charset.
                return(new String(nloutBuf, 0, nloutLen[0]));
            }
            else
            {
                // throwException returns without throwing for status codes it does not map, so the
                // caller then gets null.
                nlsLib.throwException(result);
                return(null);
            }
        }
        throw new JNLSException(JNLSException.EC_LIBNOTINIT);
    }


    /**
     * Get language
     * @return The language of NLS in String
     * @exception JNLSException if non-fatal exception occurs in the native library
     * @exception OutOfMemoryError if exception occurs in the native library
     * @exception NoSuchMethodException if exception occurs in the native library
     */
    public String getLanguage() throws JNLSException,
                                        OutOfMemoryError,
                                        NoSuchMethodException
    {
        // CT_MAXLANGLEN is static. Reading it through nlsLib compiles to a static access and needs
        // no instance.
        return getSingleNLSInfo(NLSI_Language, nlsLib.CT_MAXLANGLEN);
    }


    /**
     * Get territory
     * @return The territory of NLS in String
     * @exception JNLSException if non-fatal exception occurs in the native library
     * @exception OutOfMemoryError if exception occurs in the native library
     * @exception NoSuchMethodException if exception occurs in the native library
     */
    public String getTerritory() throws NoSuchMethodException, OutOfMemoryError,
                                        JNLSException
    {
        return getSingleNLSInfo(NLSI_Territory, nlsLib.CT_MAXTERRLEN);
    }


    /**
     * Get Charset
     * @return Current charset of Oracle
     * @exception JNLSException if non-fatal exception occurs in the native library
     * @exception OutOfMemoryError if exception occurs in the native library
     * @exception NoSuchMethodException if exception occurs in the native library
     */
    public String getCharset() throws NoSuchMethodException, OutOfMemoryError,
                                        JNLSException
    {
        return getCharset(null);
    }


    /**
     * Get Charset
     * @param nlsLang  If null, charset of current region will be returned.
     *                 If not null, the charset of spedified region will be returned.
     * @return The charset of Oracle
     * @exception JNLSException if non-fatal exception occurs in the native library
     * @exception OutOfMemoryError if exception occurs in the native library
     * @exception NoSuchMethodException if exception occurs in the native library
     */
    public String getCharset(String nlsLang) throws NoSuchMethodException,
                                                    OutOfMemoryError,
                                                    JNLSException
    {
        if (m_libInitialized)
        {
            int[] nloutLen = new int[1];
            // Charset names are read into a fixed CT_MAXCHARSETLEN (32-byte) buffer.
            byte[] nloutBuf = new byte[nlsLib.CT_MAXCHARSETLEN];

            byte[] in = (nlsLang == null) ? null : nlsLang.getBytes();

            int result = nlsLib.getCharset(in, nloutBuf, nloutLen);

            if (result == nlsLib.ST_SUCCESS)
            {
                return(new String(nloutBuf, 0, nloutLen[0]));
            }
            else
            {
                nlsLib.throwException(result);
                return(null);
            }
        }

        throw new JNLSException(JNLSException.EC_LIBNOTINIT);
    }


    /**
     * Get NCharset of the current user locale.
     *
     * @return The character set for NCHAR
     * @exception JNLSException if non-fatal exception occurs in the native library
     * @exception OutOfMemoryError if exception occurs in the native library
     * @exception NoSuchMethodException if exception occurs in the native library
     */
    public String getNCHARCharset() throws NoSuchMethodException,
                                            OutOfMemoryError, JNLSException
    {
        return getNCHARCharset( null );
    }


    /**
     * Get NCharset
     * @param nlsLang   null is passed in case user's region is meant.
     * @return The character set for NCHAR
     * @exception JNLSException if non-fatal exception occurs in the native library
     * @exception OutOfMemoryError if exception occurs in the native library
     * @exception NoSuchMethodException if exception occurs in the native library
     */
    String getNCHARCharset(String nlsLang) throws NoSuchMethodException,
                                                OutOfMemoryError,
                                                JNLSException
    {
        if (m_libInitialized)
        {
            int[]  nloutLen = new int[1];
            byte[] nloutBuf = new byte[nlsLib.CT_MAXCHARSETLEN];

            byte[] in = (nlsLang == null) ? null : nlsLang.getBytes();

            int result = nlsLib.getNCHARCharset(in, nloutBuf, nloutLen);

            if (result == nlsLib.ST_SUCCESS)
            {
                return(new String(nloutBuf, 0, nloutLen[0]));
            }
            else
            {
                nlsLib.throwException(result);
                return(null);
            }
        }

        throw new JNLSException(JNLSException.EC_LIBNOTINIT);
    }

    /* ===========================(private methods)======================= */


    /**
     * Get Regional Info
     * @param infoType  NLS information type identifier
     * @param size      nlsLib.CT_MAXXXXLEN
     * @return The Info
     * @exception JNLSException if non-fatal ex is occur in the native library
     * @exception OutOfMemoryError if ex is occur in the native library
     * @exception NoSuchMethodException if ex is occur in the native library
     */
    private String getSingleNLSInfo( int infoType, int size )
                                    throws JNLSException, OutOfMemoryError,
                                            NoSuchMethodException
    {
        if (!m_libInitialized)
        {
            throw new JNLSException(JNLSException.EC_LIBNOTINIT);
        }

        int     nloutLen[]  = new int[1];
        byte[]  nloutBuf;
        int     result = 0;

        nloutBuf = new byte[size];

        switch( infoType )
        {
        case NLSI_Language   :
            result = nlsLib.getLanguage(nloutBuf,nloutLen);
            break;

        case NLSI_Territory :
            result = nlsLib.getTerritory(nloutBuf,nloutLen);
            break;

        default :
            // Only language and territory are single-value items here.
            throw new JNLSException( "getSingleNLSInfo",
                                        JNLSException.EC_INTERNAL );
        }

        if( result == nlsLib.ST_SUCCESS )
        {
            return( new String(nloutBuf,0,nloutLen[0] ) );
        }
        else
        {
            nlsLib.throwException( result );
            return(null);
        }
    }


    /**
     * Get charset catalog information
     * @param infoType  NLS information type identifier
     * @param size      buffer size
     * @return The character set info
     * @exception JNLSException if non-fatal ex is occur in the native library
     * @exception OutOfMemoryError if ex is occur in the native library
     * @exception NoSuchMethodException if ex is occur in the native library
     */
    private String[] getMultiCharset( int infoType, int size )
                                throws JNLSException, OutOfMemoryError,
                                        NoSuchMethodException
    {
        // charset names are romanic, they can be encoded with 8859_1
        return(getMultiNLSInfo(infoType, size, "8859_1"));
    }

    /**
     * Get catalog information
     * @param infoType  NLS information type identifier
     * @param size      buffer size
     * @param encoding  encoding of the item names, or null for the platform default
     * @return The catalog info
     * @exception JNLSException if non-fatal ex is occur in the native library
     * @exception OutOfMemoryError if ex is occur in the native library
     * @exception NoSuchMethodException if ex is occur in the native library
     */
    private String[] getMultiNLSInfo(int infoType,
                                    int size, String encoding)
                                     throws JNLSException, OutOfMemoryError,
                                            NoSuchMethodException
    {
        if (!m_libInitialized)
        {
            throw new JNLSException(JNLSException.EC_LIBNOTINIT);
        }

        int     outInfoDataLen[]  = new int[1];
        int     outNumInfo[]      = new int[1];
        // Callers size this as count × slot length. For example, 381 charsets × 32 bytes gives
        // 12192 bytes.
        byte[]  nloutBuf          = new byte[size];
        int     result            = 0;

        switch( infoType )
        {
        case NLSM_All_CS:
            result = nlsLib.getAllCharset(nloutBuf, outInfoDataLen, outNumInfo);
            break;
        case NLSM_ASCII_CS:
            result = nlsLib.getAsciiCharset(nloutBuf,outInfoDataLen,outNumInfo);
            break;
        case NLSM_EBCDIC_CS:
            result = nlsLib.getEbcdicCharset(nloutBuf,outInfoDataLen,outNumInfo);
            break;
        case NLSM_Fixed_CS:
            result = nlsLib.getFixedCharset(nloutBuf,outInfoDataLen,outNumInfo);
            break;
        case NLSM_National_CS:
            result = nlsLib.getNationalCharset(nloutBuf,outInfoDataLen,outNumInfo);
            break;
        case NLSM_Storage_CS:
            result = nlsLib.getStorageCharset(nloutBuf,outInfoDataLen,outNumInfo);
            break;
        case NLSM_All_Lang:
            result = nlsLib.getAllLanguage(nloutBuf,outInfoDataLen,outNumInfo);
            break;
        default:
            throw new JNLSException("getMultiNLSInfo", JNLSException.EC_INTERNAL);
        }

        // If throwException maps no exception for this code, null is returned.
        if( result != nlsLib.ST_SUCCESS )
        {
            nlsLib.throwException( result );
            return(null);
        }

        // if no catalog available
        if ((outNumInfo[0] == 0) || (outInfoDataLen[0] == 0))
        {
            // An empty catalog yields null, not an empty array.
            return(null);
        }

        // set return strings
        String[] retStr = new String[outNumInfo[0]];
        // init catalog number and current byte position
        int itemCnt = 0, bytePos = 0;

        // The buffer holds [length byte][name bytes] repeated. Parsing stops at the reported item
        // count, at the end of the data, at a zero length, or at an item that would overrun. Slots
        // of retStr not reached stay null.
        while ((itemCnt < outNumInfo[0]) && (bytePos < outInfoDataLen[0]))
        {
            // each item is prefixed by a single length byte
            int itemLen = nloutBuf[bytePos++];

            // finish parsing if catalog is ended
            if (itemLen == 0)
            {
                break;
            }

            // finish parsing if out of bound
            if (bytePos + itemLen >= outInfoDataLen[0])
            {
                // An item is kept only if at least one byte of data follows it. With a data length
                // of 10 and "\3ABC\4DEFG" followed by a 0 byte, the second item has 5 + 4 = 9 < 10
                // and is kept.
                break;
            }

            // this item and keep parsing
            if (encoding == null)
            {
                // A null encoding decodes with the platform default charset.
                retStr[itemCnt] = new String(nloutBuf, bytePos, itemLen);
            }
            else
            {
                try {
                    retStr[itemCnt] = new String(nloutBuf, bytePos, itemLen, encoding);
                }
                catch (UnsupportedEncodingException ue) {
                    // An encoding the JVM does not know falls back to the platform default instead
                    // of failing the whole list.
                    retStr[itemCnt] = new String(nloutBuf, bytePos, itemLen);
                }
            }
            itemCnt++;
            // The length byte was already consumed above, so this moves to the next length byte.
            bytePos += itemLen;
        }

        return (retStr);
    }


    /**
     * Get all character set
     * @return A list of all catalog charset
     * @exception JNLSException if non-fatal ex is occur in the native library
     * @exception OutOfMemoryError if ex is occur in the native library
     * @exception NoSuchMethodException if ex is occur in the native library
     */
    public String[] getAllCharset()
                    throws JNLSException, OutOfMemoryError, NoSuchMethodException
    {
        int []  maxCount = new int[1];

        // The buffer size is the maximum charset count times CT_MAXCHARSETLEN. Each 32-byte slot
        // holds one length byte plus at most 31 name bytes.
        int result = nlsLib.getMaxCharsetCnt(maxCount);

        if( result != nlsLib.ST_SUCCESS )
        {
            nlsLib.throwException( result );
            return(null);
        }
        else
            return( getMultiCharset(NLSM_All_CS, maxCount[0]*nlsLib.CT_MAXCHARSETLEN) );
    }


    /**
     * Get all ASCII character set
     * @return A list of all ASCII catalog charset
     * @exception JNLSException if non-fatal ex is occur in the native library
     * @exception OutOfMemoryError if ex is occur in the native library
     * @exception NoSuchMethodException if ex is occur in the native library
     */
    public String[] getAsciiCharset()
                        throws JNLSException, OutOfMemoryError, NoSuchMethodException
    {
        int []  maxCount = new int[1];

        int result = nlsLib.getMaxCharsetCnt(maxCount);

        if( result != nlsLib.ST_SUCCESS )
        {
            nlsLib.throwException( result );
            return(null);
        }
        else
            return( getMultiCharset(NLSM_ASCII_CS, maxCount[0]*nlsLib.CT_MAXCHARSETLEN) );
    }

    /**
     * Get all EBCDIC charset
     * @return A list of all EBCDIC catalog charset
     * @exception JNLSException if non-fatal ex is occur in the native library
     * @exception OutOfMemoryError if ex is occur in the native library
     * @exception NoSuchMethodException if ex is occur in the native library
     */
    public String[] getEbcdicCharset()
                        throws JNLSException, OutOfMemoryError, NoSuchMethodException
    {
        int []  maxCount = new int[1];

        int result = nlsLib.getMaxCharsetCnt(maxCount);

        if( result != nlsLib.ST_SUCCESS )
        {
            nlsLib.throwException( result );
            return(null);
        }
        else
            return( getMultiCharset(NLSM_EBCDIC_CS, maxCount[0]*nlsLib.CT_MAXCHARSETLEN) );
    }


    /**
     * Get all fixed length charset
     * @return A list of all fixed length catalog charset
     * @exception JNLSException if non-fatal ex is occur in the native library
     * @exception OutOfMemoryError if ex is occur in the native library
     * @exception NoSuchMethodException if ex is occur in the native library
     */
    public String[] getFixedCharset()
                        throws JNLSException, OutOfMemoryError, NoSuchMethodException
    {
        int []  maxCount = new int[1];

        int result = nlsLib.getMaxCharsetCnt(maxCount);

        if( result != nlsLib.ST_SUCCESS )
        {
            nlsLib.throwException( result );
            return(null);
        }
        else
            return( getMultiCharset(NLSM_Fixed_CS, maxCount[0]*nlsLib.CT_MAXCHARSETLEN) );
    }


    /**
     * Get all national charset
     * @return A list of all national catalog charset
     * @exception JNLSException if non-fatal ex is occur in the native library
     * @exception OutOfMemoryError if ex is occur in the native library
     * @exception NoSuchMethodException if ex is occur in the native library
     */
    public String[] getNationalCharset()
                        throws JNLSException, OutOfMemoryError, NoSuchMethodException
    {
        int []  maxCount = new int[1];

        int result = nlsLib.getMaxCharsetCnt(maxCount);

        if( result != nlsLib.ST_SUCCESS )
        {
            nlsLib.throwException( result );
            return(null);
        }
        else
            return(getMultiCharset(NLSM_National_CS, maxCount[0]*nlsLib.CT_MAXCHARSETLEN) );
    }


    /**
     * Get all storage charset
     * @return A list of all storage catalog charset
     * @exception JNLSException if non-fatal ex is occur in the native library
     * @exception OutOfMemoryError if ex is occur in the native library
     * @exception NoSuchMethodException if ex is occur in the native library
     */
    public String[] getStorageCharset()
                        throws JNLSException, OutOfMemoryError, NoSuchMethodException
    {
        int []  maxCount = new int[1];

        int result = nlsLib.getMaxCharsetCnt(maxCount);

        if( result != nlsLib.ST_SUCCESS )
        {
            nlsLib.throwException( result );
            return(null);
        }
        else
            return( getMultiCharset(NLSM_Storage_CS, maxCount[0]*nlsLib.CT_MAXCHARSETLEN) );
    }


    /**
     * Get all language and locale
     * @return A list of all language and locale
     * @exception JNLSException if non-fatal ex is occur in the native library
     * @exception OutOfMemoryError if ex is occur in the native library
     * @exception NoSuchMethodException if ex is occur in the native library
     */
    public String[] getAllLanguage()
                        throws JNLSException, OutOfMemoryError, NoSuchMethodException
    {
        int []  maxCount = new int[1];

        // Language names are decoded with the platform default charset, unlike charset names,
        // which use 8859_1.
        int result = nlsLib.getMaxLanguageCnt(maxCount);

        if( result != nlsLib.ST_SUCCESS )
        {
            nlsLib.throwException( result );
            return(null);
        }
        else
            return(getMultiNLSInfo(NLSM_All_Lang, maxCount[0]*nlsLib.CT_MAXLANGLEN, null));

    }


    // NLS locale utilities
    public String getNLSLocaleNLS() throws NoSuchMethodException,
                                            OutOfMemoryError, JNLSException {
        String nls_lang = getNLS_LANG();

        // Expects the form LANGUAGE_TERRITORY.CHARSET. Without a '.', indexOf gives -1 and
        // substring throws StringIndexOutOfBoundsException.
        if (nls_lang != null) {
            // strip the charset part, i.e. AMERICAN_AMERICA.ZHS16GBK => AMERICAN_AMERICA
            nls_lang = nls_lang.substring(0, nls_lang.indexOf('.'));
        }

        return(nls_lang);
    }


    public Locale getNLSLocale() throws NoSuchMethodException, OutOfMemoryError,
                                            JNLSException {
        Locale java_loc = null;
        int sep;
        String cur_loc;

        cur_loc = getNLSLocaleNLS();
        if (cur_loc != null) {
            JNLSLocale jloc = new JNLSLocale();
            // The whole LANGUAGE_TERRITORY string is tried first. It is split only when that
            // lookup gives null.
            java_loc = jloc.getJavaLocale(cur_loc);
            if (java_loc == null) {
                // split language_territory, i.e. AMERICAN_AMERICA
                sep = cur_loc.indexOf('_');
                // Requires a '_'. Without one, sep is -1 and substring(0, -1) throws
                // StringIndexOutOfBoundsException.
                java_loc = jloc.getJavaLocale(cur_loc.substring(0, sep),
                                            cur_loc.substring(sep + 1));
            }
        }

        return(java_loc);
    }


    public boolean adoptNLSLocale() throws NoSuchMethodException,
                                            OutOfMemoryError, JNLSException {
        Locale nlsLoc = getNLSLocale();
        if (nlsLoc != null) {
            // This changes the default Locale for the whole JVM, not just this object. When no
            // mapping exists, the default is left unchanged and false is returned.
            Locale.setDefault(nlsLoc);
            return(true);
        } else {
            return(false);
        }
    }

}
