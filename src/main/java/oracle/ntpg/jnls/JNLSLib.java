package oracle.ntpg.jnls;

/**
 * Java side of the native NLS library; every native call returns an ST_* status and writes its
 * results into caller-supplied arrays.
 */
class JNLSLib
{
	
	// Status Types
	
	static final int ST_SUCCESS = 1;
	
	static final int ST_LOADBOOTERR = 0;
	static final int ST_INITERR = -1;
	static final int ST_TERMERR = -2;
	static final int ST_LOADRTLERR = -3;
	static final int ST_RTLNOTLOADED = -4;
	static final int ST_RTLNOTINIT = -5;
	static final int ST_OUTOFMEMORY = -6;
	static final int ST_NOSUCHAPI = -7;
	static final int ST_DATALOADERR = -8;
	static final int ST_NLSINVITEMCODE = -9;
	static final int ST_BUFTOOSMALL = -10;
	
	// Constants
	
	static final int CT_COUNTBYTE = 3;
	/**
	 * Stays under 128 because a length byte above 127 would be negative as a Java byte.
	 */
	static final int CT_MAXNUMPERBYTE = 127;
	static final int CT_MAXCHARSETCNT = 381;
	static final int CT_MAX_NLS_LANG_LEN = 128;
	static final int CT_MAXCHARSETLEN = 32;
	static final int CT_MAXTERRLEN = 32;
	static final int CT_MAXLANGLEN = 32;
	static final int CT_MAXNAMELEN = 32;
	
	
	/**
	 * JNLS is initialized boolean flag 
	 */
	protected boolean m_libInitialized = false;
	
	/**
	 * path prefix of the native library
	 */
	protected String m_nativeLibPath;
	
	/**
	 * Native initLib() initializes the native NLS library
	 */
	protected native int initLib(byte[] nlsClsIndicator, byte[] libPath);
	
	/**
	 * Native termLib() terminates the native NLS library
	 */
	protected native int termLib();
		
	/**
	 * Native getNLS_LANG() is used for return the current NLS_LANG
	 */
	native int getNLS_LANG(byte[] nlsLang, byte[] buf, int[] bufUsed);
	
	/**
	 * Native getLanguage() is used for return the current Language from current NLS_LANG
	 */
	native int getLanguage(byte[] buf, int[] bufUsed);
	
	/**
	 * Native getTerritory() is used for return the current Territory from current NLS_LANG
	 */
	native int getTerritory(byte[] buf, int[] bufUsed);
	
	/**
	 * Native getCharset() is used for return the current charset from current NLS_LANG
	 */
	native int getCharset(byte[] nlsLang, byte[] buf, int[] bufUsed);
	
	/**
	 * Native getNCHARCharset() is used for return the current national charset
	 */
	native int getNCHARCharset(byte[] nlsLang, byte[] buf, int[] bufUsed);
	
	/**
	 * Native getAllCharset() returns the names and count of all supported character sets in installed NLSRTL.
	 */
	native int getAllCharset(byte[] buf, int[] bufUsed, int[] cnt);
	
	/**
	 * Native getAsciiCharset() returns the names and count of all supported ASCII-based character sets in installed NLSRTL.
	 */
	native int getAsciiCharset(byte[] buf, int[] bufUsed, int[] cnt);
	
	/**
	 * Native getEbcdicCharset() returns the names and count of all supported EBCDIC-based character sets in installed NLSRTL.
	 */
	native int getEbcdicCharset(byte[] buf, int[] bufUsed, int[] cnt);
	
	/**
	 * Native getFixedCharset() returns the names and count of all supported fixed-width character sets in installed NLSRTL.
	 */
	native int getFixedCharset(byte[] buf, int[] bufUsed, int[] cnt);
	
	/**
	 * Native getNationalCharset() returns the names and count of all supported
	 * National (NCHAR) character sets in installed NLSRTL.
	 */
	native int getNationalCharset(byte[] buf, int[] bufUsed, int[] cnt);
	
	/**
	 * Native getStorageCharset() returns the names and count of all supported storage character sets in installed NLSRTL.
	 */
	native int getStorageCharset(byte[] buf, int[] bufUsed, int[] cnt);
	
	/**
	 * Native getMaxCharsetCnt() returns the maximum number of character sets
	 */
	native int getMaxCharsetCnt(int[] mxCCnt);
		
	/**
	 * Native getMaxLanguageCnt() returns the maximum number of languages
	 */
	native int getMaxLanguageCnt(int[] mxLCnt);
	
	/**
	 * Native getAllLanguage() returns the names and count of all supported languages in installed NLSRTL.
	 */
	native int getAllLanguage(byte[] buf, int[] bufUsed, int[] cnt);
	
	JNLSLib(String nlsClsIndicator, String libPath, String libName) throws JNLSException
	{
		m_nativeLibPath = libPath;

		// libPath is prefixed to the library name; a path that ends with a separator names the
		// directory the library file is loaded from
		if (libPath.indexOf(java.io.File.separatorChar) < 0)
			System.loadLibrary(libPath + libName);
		else
			System.load(new java.io.File(libPath + System.mapLibraryName(libName)).getAbsolutePath());

		switch (initLib(nlsClsIndicator.getBytes(), m_nativeLibPath.getBytes()))
		{
		case ST_LOADRTLERR :
			m_libInitialized = false;
			throw new JNLSException(JNLSException.EC_LOADRTLERROR);
			
		case ST_INITERR :
			m_libInitialized = false;
			throw new JNLSException(JNLSException.EC_INITERROR);
	
		case ST_LOADBOOTERR :
			// Kept true so that finalize or unloadNativeLib still call termLib for the partly
			// loaded library.
			m_libInitialized = true; // lib is in use but not initialized fully ...
			throw new JNLSException(JNLSException.EC_LOADBOOTERROR);
			
		case ST_SUCCESS :
			m_libInitialized = true;
			break;
	
		default :
			m_libInitialized = false;
			throw new JNLSException(JNLSException.EC_INITERROR);
		}
	}

	/*
	 *  terminates the native library if it is still initialized
	 */
	protected void finalize() throws Throwable
	{
		if (m_libInitialized)
		{
			termLib();
			m_libInitialized = false;
		}
		
		super.finalize();
	}
	
	/**
	 * Throws for the mapped status codes only; any other code, including ST_SUCCESS, returns
	 * without throwing.
	 */
	void throwException(int stat) throws JNLSException, OutOfMemoryError, NoSuchMethodException
	{
		switch(stat)
		{
		case ST_NOSUCHAPI:
			throw new NoSuchMethodException();
		case ST_OUTOFMEMORY:
			throw new OutOfMemoryError();
		case ST_RTLNOTINIT:
			throw new JNLSException(JNLSException.EC_LIBNOTINIT);
		case ST_LOADBOOTERR:
			throw new JNLSException(JNLSException.EC_LOADBOOTERROR);
		case ST_LOADRTLERR:
		case ST_RTLNOTLOADED:
		case ST_DATALOADERR:
			throw new JNLSException(JNLSException.EC_LOADRTLERROR);
		case ST_INITERR:
			throw new JNLSException(JNLSException.EC_INITERROR);
		case ST_NLSINVITEMCODE:
		case ST_BUFTOOSMALL:
			// The raw status is kept as the message, so these two causes can be told apart.
			throw new JNLSException(Integer.toString(stat), JNLSException.EC_INVALIDPARAM);
		}
	}
	
	void unloadNativeLib()
	{
		if (m_libInitialized)
		{
			termLib();
			m_libInitialized = false;
		}
	}
}
