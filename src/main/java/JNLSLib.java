/** JNLSLib class is the base wrapper class for the native methods of the NLS library. */

class JNLSLib
{
    /*  return status code    */
    static final int ST_SUCCESS          = 1;           // success
    /**
     * Zero is a failure code here, so only ST_SUCCESS (1) counts as success, and JNLS compares
     * every native result against it before reading outLen.
     */
    static final int ST_LOADBOOTERR      = 0;           // Load boot library failed
    static final int ST_INITERR          = -1;          // initializing failed
    static final int ST_TERMERR          = -2;          // termination error
    static final int ST_LOADRTLERR       = -3;          // Load RTL library failed
    static final int ST_RTLNOTLOADED     = -4;          // RTL not loaded
    static final int ST_RTLNOTINIT       = -5;          // RTL not initialized
    static final int ST_OUTOFMEMORY      = -6;          // out of memory
    static final int ST_NOSUCHAPI        = -7;          // API does not exist
    static final int ST_DATALOADERR      = -8;          // load error
    static final int ST_NLSINVITEMCODE   = -9;          // invalid NLS information type identifier
    static final int ST_BUFTOOSMALL      = -10;         // Buffer size is too small

    /*  count code           */
    static final int CT_COUNTBYTE        = 3;
    /**
     * With CT_COUNTBYTE this gives CT_MAXCHARSETCNT = 3 * 127 = 381.
     */
    static final int CT_MAXNUMPERBYTE    = 127;

    /*  max character set count      */
    static final int CT_MAXCHARSETCNT    = CT_COUNTBYTE * CT_MAXNUMPERBYTE;
    /*  NLS_LANG infomation          */
    static final int CT_MAX_NLS_LANG_LEN = 128;
    /**
     * JNLS sizes charset catalog buffers as the count from getMaxCharsetCnt times this length, so
     * a count of 100 gives a 3200-byte buffer.
     */
    static final int CT_MAXCHARSETLEN    = 32;
    static final int CT_MAXTERRLEN       = 32;
    /**
     * This length sizes both the single getLanguage buffer and each slot of the getAllLanguage
     * buffer in JNLS.
     */
    static final int CT_MAXLANGLEN       = 32;
    static final int CT_MAXNAMELEN       = 32;

    /**
     * The constructor sets this flag and finalize clears it after termLib, so termLib runs at most
     * once per instance.
     */
    protected boolean m_libInitialized = false;


    /**
     * The version string is passed as platform-default bytes, and the returned ST_ code decides
     * the constructor's outcome.
     */
    protected native int initLib(byte[] nlsVers );
    protected native int termLib();
    /**
     * The caller allocates outBuf; the native side fills it and writes the byte count to
     * outLen[0]. JNLS passes null for nlsLang when the caller gives none.
     */
    native int getNLS_LANG(byte[] nlsLang,byte[] outBuf, int[] outLen );

    native int getLanguage(byte[] outBuf, int[] outLen );

    native int getTerritory(byte[] outBuf, int[] outLen );

    native int getCharset(byte[] nlsLang, byte[] outBuf, int[] outLen );

    native int getNCHARCharset(byte[] nlsLang, byte[] outBuf, int[] outLen );

    /**
     * These catalog calls also write the item count to outNumInfo[0]; the buffer holds
     * length-prefixed items that JNLS.getMultiNLSInfo splits into strings.
     */
    native int getAllCharset( byte[] outBuf, int[] outLen, int[] outNumInfo );

    native int getAsciiCharset(byte[] outBuf, int[] outLen, int[] outNumInfo );

    native int getEbcdicCharset(byte[] outBuf, int[] outLen, int[] outNumInfo );

    native int getFixedCharset(byte[] outBuf, int[] outLen, int[] outNumInfo );

    native int getNationalCharset(byte[] outBuf, int[] outLen, int[] outNumInfo);

    native int getStorageCharset(byte[] outBuf, int[] outLen, int[] outNumInfo );

    /**
     * The count written here is multiplied by CT_MAXCHARSETLEN in JNLS to size the catalog buffer.
     */
    native int getMaxCharsetCnt(int[] outNumInfo );

    native int getMaxLanguageCnt(int[] outNumInfo );

    native int getAllLanguage(byte[] outBuf, int[] outLen, int[] outNumInfo );

    JNLSLib(String version) throws JNLSException {
        switch (initLib(version.getBytes())) {
            case ST_LOADRTLERR:
                m_libInitialized = false;
                throw new JNLSException(JNLSException.EC_LOADRTLERROR);
            // The flag is set to true before throwing, so finalize still calls termLib for this
            // instance.
            case ST_LOADBOOTERR:
                m_libInitialized = true;
                throw new JNLSException(JNLSException.EC_LOADBOOTERROR);
            case ST_SUCCESS:
                m_libInitialized = true;
                break;
            default:
                m_libInitialized = false;
                throw new JNLSException(JNLSException.EC_INITERROR);
        }
    }

    /**
     * Whatever termLib returns is discarded.
     */
    protected void finalize() throws Throwable  {
        if (m_libInitialized) {
            termLib();
            m_libInitialized = false;
        }
        super.finalize();
    }


    void throwException(int code) throws JNLSException, OutOfMemoryError,
                                    NoSuchMethodException {
        // ST_TERMERR and ST_SUCCESS fall to the default and return without throwing, so callers
        // must still handle the return.
        switch (code) {
        case ST_LOADRTLERR :
        case ST_RTLNOTLOADED :
        case ST_DATALOADERR :
            throw new JNLSException(JNLSException.EC_LOADRTLERROR);
        case ST_RTLNOTINIT :
            throw new JNLSException(JNLSException.EC_LIBNOTINIT);
        case ST_BUFTOOSMALL:
        case ST_NLSINVITEMCODE:
            // The raw status code becomes the message, e.g. "-10" for ST_BUFTOOSMALL, while the
            // exception code is EC_INVALIDPARAM.
            throw new JNLSException(Integer.toString(code), JNLSException.EC_INVALIDPARAM);
        case ST_OUTOFMEMORY :
            throw new OutOfMemoryError();
        case ST_NOSUCHAPI :
            throw new NoSuchMethodException();
        case ST_INITERR:
            throw new JNLSException(JNLSException.EC_INITERROR);
        case ST_LOADBOOTERR:
            throw new JNLSException(JNLSException.EC_LOADBOOTERROR);
        case ST_SUCCESS:
        default:
            break;
        }
    }

}
