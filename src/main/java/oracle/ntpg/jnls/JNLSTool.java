package oracle.ntpg.jnls;

class JNLSTool
{
    //***********************************************************
    // Constants
    //***********************************************************

    static final int JNT_SUCCESS                              = 1;
    /**
     * Failure codes are negative and must match the values the native library returns.
     */
    static final int JNT_MISCERR                              = -1;
    static final int JNT_OUTOFMEMORY                          = -2;
    static final int JNT_ENVIRONMERR                          = -3;
    static final int JNT_INVALIDPARAM                         = -4;
    static final int JNT_KEYNOTFOUND                          = -5;
    static final int JNT_LOADRTLERR                           = -6;
    static final int JNT_RTLINCOMPATIBLE                      = -7;

    //***********************************************************
    // Members
    //***********************************************************

    private String m_nativeLibPath;

    //***********************************************************
    // Construction
    //***********************************************************

    JNLSTool(String nativeLibPath)
    {
        // nativeLibPath is prefixed to the library name; a path that ends with a separator names
        // the directory the library file is loaded from. The library must load before any native
        // method below is called.
        if (nativeLibPath.indexOf(java.io.File.separatorChar) < 0)
            System.loadLibrary(nativeLibPath + "JNLSTool");
        else
            System.load(new java.io.File(nativeLibPath + System.mapLibraryName("JNLSTool")).getAbsolutePath());
        // The path goes to the native side as bytes in the platform default charset, so non-ASCII
        // paths depend on that charset.
        nativeSetLibPath(nativeLibPath.getBytes());
        m_nativeLibPath = nativeLibPath;  
    }

    //***********************************************************
    // Native Interface
    //***********************************************************

    native int nativeDetNLSVersion(byte nlsVersion[], int bnlsVersionLen[]);
    /**
     * Returns one of the JNT_ codes; the constructor ignores the result.
     */
    native int nativeSetLibPath(byte nativeLibPath[]);

    //***********************************************************
    // Package Interface
    //***********************************************************

    /*****************************************************************
     * detectNLSVersion
     *
     * Detects which version of NLSRTL is installed
     * 
     * @return  the NLS version string reported by the native library
     * @exception   Passes out the exceptions mapped from the native
     *              result code and throws its own when no version
     *              was detected
     */
    String detectNLSVersion() throws JNLSException, OutOfMemoryError
    {
        // Stays null only when an exception is thrown, so a normal return is never null.
        String nlsVersion = null;

        // Must be allocated before calling nativeDetNLSVersion()
        byte nlsVersionBuffer[] = new byte[8];

        // Must be an array to allow value passing
        int nlsVersionBufferLen[] = new int[1];

        // Call native function
        int rc = nativeDetNLSVersion(nlsVersionBuffer, nlsVersionBufferLen);

        // Parse result
        if (rc == JNT_SUCCESS)
        {
            // Check that we actually received something
            if (nlsVersionBufferLen[0] > 0)
                nlsVersion = new String(nlsVersionBuffer, 0, nlsVersionBufferLen[0]);
            else
                throw new JNLSException("No NLS version detected");
        }
        else
            throwException(rc);

        return nlsVersion;
    }
    
    /**
     * Maps a native result code to an exception; only JNT_SUCCESS returns normally, and any
     * unknown code falls to the miscellaneous error.
     */
    void throwException(int code) throws JNLSException, OutOfMemoryError
    {
    	switch(code)
    	{
    		case JNT_SUCCESS:
    			break;
    		case JNT_KEYNOTFOUND:
    			throw new JNLSException("NLSRTL key not found in registry");
    		case JNT_ENVIRONMERR:
    			throw new JNLSException("Miscellaneous environment error");
    		case JNT_OUTOFMEMORY:
    			// Raised as an Error so an allocation failure on the native side is treated like
    			// one in Java.
    			throw new OutOfMemoryError();
    		case JNT_INVALIDPARAM:
    			throw new JNLSException("Internal error");
    		case JNT_RTLINCOMPATIBLE:
    			throw new JNLSException("Native support library is not compatible");
    		case JNT_LOADRTLERR:
    			throw new JNLSException("Failed to load library (maybe CORE)");
    		case JNT_MISCERR:
    		default:
    			throw new JNLSException("Miscellaneous error condition");
    	}
    }
}
