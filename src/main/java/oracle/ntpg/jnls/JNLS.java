/*
 * Gives Java code access to the national-language settings of a native library. The constructor
 * turns a version string into a class indicator and loads the JNLSLib wrapper that matches it, and
 * the query methods read native data through that wrapper. Single-value queries fill a byte buffer
 * and a used-length slot and build a String from them. List queries first ask for a maximum count,
 * size a buffer from it, and parse length-prefixed names out of it. Any native status other than
 * ST_SUCCESS goes to JNLSLib.throwException, and getNLSLocale and adoptNLSLocale build on
 * getNLS_LANG to map the setting to a Java Locale.
 */
package oracle.ntpg.jnls;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class JNLS
{

	/**
	 * Set true only after a JNLSLib3 wrapper has been built; the methods that check it throw
	 * EC_LIBNOTINIT while it is false.
	 */
	private boolean m_libInitialized = false;
	/**
	 * Wrapper chosen by the constructor; every native call in this class goes through it.
	 */
	private JNLSLib nlsLib = null;
	
	// local constants, kept in line with JNLSLib
	
	private static final int COUNTBYTES = 3;
	
	private static final int NLSI_NLS_LANG = 1;
	private static final int NLSI_Language = 2;
	private static final int NLSI_Territory = 3;
	private static final int NLSI_Charset = 4;
	private static final int NLSI_NCHARCharset = 5;
	
	private static final int NLSM_All_CS = 1;
	private static final int NLSM_ASCII_CS = 2;
	private static final int NLSM_EBCDIC_CS = 3;
	private static final int NLSM_Fixed_CS = 4;
	private static final int NLSM_National_CS = 5;
	private static final int NLSM_Storage_CS = 6;
	private static final int NLSM_All_Lang = 7;
	
	// VTYPE_*: how the version string passed to the constructor is interpreted
	public static final int VTYPE_ANY = 1; // the NLS version is detected from the installed library
	public static final int VTYPE_NLS = 2; // the version string is an NLS version
	public static final int VTYPE_ORACLE = 3; // the version string is an Oracle version, mapped to an NLS version
	

	public JNLS(String vers) throws JNLSException, java.lang.UnsatisfiedLinkError
	{
		this(VTYPE_ORACLE, vers, "");
	}
	
	public JNLS(int vtype, String vers) throws JNLSException, java.lang.UnsatisfiedLinkError
	{
		this(vtype, vers, "");
	}
		
	/**
	 * libPathName goes to JNLSTool for detection and to the wrapper, which uses it as the prefix
	 * when it loads the native library; the shorter constructors pass an empty string.
	 */
	public JNLS(int vtype, String vers, String libPathName) throws JNLSException, java.lang.UnsatisfiedLinkError
	{
		String nlsVers = vers;
		String nlsClassIndicator;
		JNLSVers jnlsv = new JNLSVers();

		
		switch(vtype)
		{
			// detect the NLS version of the installed library
			case VTYPE_ANY:
				// Detection reads the installed library itself, so vers is ignored for VTYPE_ANY.
				nlsClassIndicator = new JNLSTool(libPathName).detectNLSVersion();
				break;
			
			// map the Oracle version to an NLS version, then continue as VTYPE_NLS
			case VTYPE_ORACLE:
				// Replaces the caller's string with the mapped NLS version; with no break, control
				// falls into VTYPE_NLS and looks up the indicator from the mapped value.
				nlsVers = jnlsv.getNlsVers(vers);
				if (nlsVers == null)
					throw new JNLSException(JNLSException.EC_ORAVERSNOTSUPP);					
				
			case VTYPE_NLS:
				nlsClassIndicator = jnlsv.getNlsClsIndicator(nlsVers);
				if (nlsClassIndicator == null)
					throw new JNLSException(JNLSException.EC_NLSVERSNOTSUPP);
				break;
				
			// Incorrect version type...
			default:
				throw new JNLSException(JNLSException.EC_INVALIDPARAM);
		}
		
		// the class indicator selects the native library wrapper to load
		
		switch (nlsClassIndicator.charAt(0))
		{
			// Only a first character of '3' with a second of '1', '2' or '3' loads a wrapper; for
			// example "32" builds a JNLSLib3, and the whole indicator is handed on to the native
			// initLib.
			case '3':
				switch(nlsClassIndicator.charAt(1))
				{
					case '3':
					case '2':
					case '1':
						this.nlsLib = new JNLSLib3(nlsClassIndicator, libPathName);
						// Reached only if the wrapper constructor returns; when loading or native
						// init fails it throws, and the flag stays false.
						m_libInitialized = true;
						break;
					default:
						throw new JNLSException(JNLSException.EC_ORAVERSNOTSUPP);
				}
				break;
				
			case '2':
				System.out.println("NLS version 2 not supported");
				// there is no version 2 wrapper library
				throw new JNLSException(JNLSException.EC_ORAVERSNOTSUPP);

			default:	  				
				throw new JNLSException(JNLSException.EC_NLSVERSNOTSUPP);
		}		
	}
	
	
	public String getNLS_LANG() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		return(getNLS_LANG(null));
	}	
	
	/**
	 * A non-null strNlsLang is encoded with the platform default charset before the native call,
	 * and null is passed through unchanged. The buffer holds CT_MAX_NLS_LANG_LEN (128) bytes, and
	 * bufUsed[0] says how many of them to decode.
	 */
	public String getNLS_LANG(String strNlsLang) throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		int status;
		int[] bufUsed = new int[1];
		byte[] buf = new byte[JNLSLib.CT_MAX_NLS_LANG_LEN];
		byte[] bStrNlsLang = null;
			
		if (m_libInitialized)
		{
		     if (strNlsLang != null)
		    	bStrNlsLang = strNlsLang.getBytes(); 
		     status = nlsLib.getNLS_LANG(bStrNlsLang, buf, bufUsed);
		     if (status == JNLSLib.ST_SUCCESS)
				return new String(buf, 0, bufUsed[0]);
			else
			{
				// throwException throws only for the status codes it knows; any other failure
				// status falls through to this null return.
				nlsLib.throwException(status);
				return(null);
			}
		}
		else
			throw new JNLSException(JNLSException.EC_LIBNOTINIT);
	}
	
	/**
	 * Language and territory both use getSingleNLSInfo; only the info code and the 32-byte buffer
	 * limit passed in differ.
	 */
	public String getLanguage() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		return(getSingleNLSInfo(NLSI_Language, JNLSLib.CT_MAXLANGLEN));
	}
	
	public String getTerritory() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		return(getSingleNLSInfo(NLSI_Territory, JNLSLib.CT_MAXTERRLEN));
	}
	
	public String getCharset() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		return(getCharset(null));
	}
	
	/**
	 * Follows the same flow as getNLS_LANG(String), but with a CT_MAXCHARSETLEN (32) byte buffer.
	 */
	public String getCharset(String strNlsLang) throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		int status;
		int[] bufUsed = new int[1];
		byte[] buf = new byte[JNLSLib.CT_MAXCHARSETLEN];
		byte[] bStrNlsLang = null;

		if (m_libInitialized)
		{
			if (strNlsLang != null)
				bStrNlsLang = strNlsLang.getBytes(); 
				status = nlsLib.getCharset(bStrNlsLang, buf, bufUsed);
				if (status == JNLSLib.ST_SUCCESS)
					return new String(buf, 0, bufUsed[0]);
			else
			{
				nlsLib.throwException(status);
				return(null);
			}
		}
	else
		throw new JNLSException(JNLSException.EC_LIBNOTINIT);
	}
	
	public String getNCHARCharset() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		return(getNCHARCharset(null));
	}
	
	// package private...
	String getNCHARCharset(String strNlsLang) throws NoSuchMethodException, OutOfMemoryError, JNLSException
 	{
		int status;
		int[] bufUsed = new int[1];
		byte[] buf = new byte[JNLSLib.CT_MAXCHARSETLEN];
		byte[] bStrNlsLang = null;
	
		if (m_libInitialized)
		{
			if (strNlsLang != null)
					bStrNlsLang = strNlsLang.getBytes(); 
			// Reads the national charset through the same buffer-and-length protocol as
			// getCharset.
			status = nlsLib.getNCHARCharset(bStrNlsLang, buf, bufUsed);
			if (status == JNLSLib.ST_SUCCESS)
				return new String(buf, 0, bufUsed[0]);
			else
			{
				nlsLib.throwException(status);
				return(null);
			}
  			}
		else
			throw new JNLSException(JNLSException.EC_LIBNOTINIT);
	}	
	
	/**
	 * The buffer is sized as the maximum charset count times 32 bytes per name; for example, a
	 * count of 10 gives 320 bytes for getMultiCharset to fill.
	 */
	public String[] getAllCharset() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		int status;
		int[] maxCount = new int[1];
		
		if ((status = nlsLib.getMaxCharsetCnt(maxCount)) != JNLSLib.ST_SUCCESS)
		{
			nlsLib.throwException(status);
			return(null);
		}
		else
			return(getMultiCharset(NLSM_All_CS, maxCount[0]*JNLSLib.CT_MAXCHARSETLEN));
	}	 	    	

	/**
	 * The ASCII, EBCDIC, fixed, national and storage lists all size their buffer from the overall
	 * charset maximum and differ only in the NLSM_* code.
	 */
	public String[] getAsciiCharset() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		int status;
		int[] maxCount = new int[1];
	
		if ((status = nlsLib.getMaxCharsetCnt(maxCount)) != JNLSLib.ST_SUCCESS)
		{
			nlsLib.throwException(status);
			return(null);
		}
		else
			return(getMultiCharset(NLSM_ASCII_CS, maxCount[0]*JNLSLib.CT_MAXCHARSETLEN));
	}

	public String[] getEbcdicCharset() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		int status;
		int[] maxCount = new int[1];
	
		if ((status = nlsLib.getMaxCharsetCnt(maxCount)) != JNLSLib.ST_SUCCESS)
		{
			nlsLib.throwException(status);
			return(null);
		}
		else
			return(getMultiCharset(NLSM_EBCDIC_CS, maxCount[0]*JNLSLib.CT_MAXCHARSETLEN));
	}
	
	public String[] getFixedCharset() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		int status;
		int[] maxCount = new int[1];
	
		if ((status = nlsLib.getMaxCharsetCnt(maxCount)) != JNLSLib.ST_SUCCESS)
		{
			nlsLib.throwException(status);
			return(null);
		}
		else		
			return(getMultiCharset(NLSM_Fixed_CS, maxCount[0]*JNLSLib.CT_MAXCHARSETLEN));
	}
	
	public String[] getNationalCharset() throws NoSuchMethodException, OutOfMemoryError, JNLSException 
	{
		int status;
		int[] maxCount = new int[1];
	
		if ((status = nlsLib.getMaxCharsetCnt(maxCount)) != JNLSLib.ST_SUCCESS)
		{
			nlsLib.throwException(status);
			return(null);
		}
		else		
			return(getMultiCharset(NLSM_National_CS, maxCount[0]*JNLSLib.CT_MAXCHARSETLEN));
	}
	
	public String[] getStorageCharset() throws NoSuchMethodException, OutOfMemoryError, JNLSException 
	{
		int status;
		int[] maxCount = new int[1];
	
		if ((status = nlsLib.getMaxCharsetCnt(maxCount)) != JNLSLib.ST_SUCCESS)
		{
			nlsLib.throwException(status);
			return(null);
		}
		else		
			return(getMultiCharset(NLSM_Storage_CS, maxCount[0]*JNLSLib.CT_MAXCHARSETLEN));
	}
	
	/**
	 * Languages use their own maximum count and 32-byte names, and no encoding is passed, so the
	 * names are decoded with the platform default.
	 */
	public String[] getAllLanguage() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		int status;
		int[] maxCount = new int[1];
	
		if ((status = nlsLib.getMaxLanguageCnt(maxCount)) != JNLSLib.ST_SUCCESS)
		{
			nlsLib.throwException(status);
			return(null);
		}
		else		
			return(getMultiNLSInfo(NLSM_All_Lang, maxCount[0]*JNLSLib.CT_MAXLANGLEN, null));
	}
	
	// the NLS locale part of NLS_LANG, i.e. the text before the '.'
	public String getNLSLocaleNLS() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		// For example, "AAA_BB.CCC" yields "AAA_BB".
		String tempNlsLangStr = getNLS_LANG();
		
		if (tempNlsLangStr != null)
			return(tempNlsLangStr.substring(0, tempNlsLangStr.indexOf('.')));
		else
			return(null);
	}
	
	/**
	 * First looks up the whole locale part in JNLSLocale. If that gives null, it splits at the
	 * first '_' and looks up language and territory separately, so "AAA_BB" becomes "AAA" and
	 * "BB". Returns null when NLS_LANG is null or the second lookup also gives null.
	 */
	public Locale getNLSLocale() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		Locale tempLoc = null;
		String strNLSLocale = getNLSLocaleNLS();
		JNLSLocale jnlsl; 
		String lang, terr;
		int sepPos;
		
		if (strNLSLocale != null)
		{
			jnlsl = JNLSLocale.getInstance();
			tempLoc = jnlsl.getJavaLocale(strNLSLocale);
			if (tempLoc == null)
			{
				sepPos = strNLSLocale.indexOf('_');
				lang = strNLSLocale.substring(0, sepPos);
				terr = strNLSLocale.substring(sepPos+1);
				tempLoc = jnlsl.getJavaLocale(lang, terr);
			}
		}
		return(tempLoc);
	}
	
	public boolean adoptNLSLocale() throws NoSuchMethodException, OutOfMemoryError, JNLSException
	{
		Locale tempLoc = getNLSLocale();
		
		if (tempLoc != null)
		{
			// Changes the default Locale for the whole JVM, so every later locale-sensitive call
			// that relies on the default is affected.
			Locale.setDefault(tempLoc);
			return(true);
		}
		else
			return(false);
	}
	
	/**
	 * The wrapper calls termLib only while its own flag is set; the message prints either way.
	 */
	public void unloadNativeNLSLib()
	{
		nlsLib.unloadNativeLib();
		System.out.println("Native NLSRTL library unloaded.");
	}
	
	// private methods:
	
	private String getSingleNLSInfo(int infoType, int bufLen) throws JNLSException, OutOfMemoryError, NoSuchMethodException
	{
		int ret;
		int[] bufUsed = new int[1];
		byte[] buf = new byte[bufLen];
	
		if (!m_libInitialized)
			throw new JNLSException(JNLSException.EC_LIBNOTINIT);

		// infoType must be NLSI_Language or NLSI_Territory; any other code is reported as an
		// internal error.
		switch(infoType)
		{
			case NLSI_Language:
				ret = nlsLib.getLanguage(buf, bufUsed);
				break;
			case NLSI_Territory:
				ret = nlsLib.getTerritory(buf, bufUsed);
				break;
			default:
				throw new JNLSException("getSingleNLSInfo", JNLSException.EC_INTERNAL);
		}
		if (ret == JNLSLib.ST_SUCCESS)
			return new String(buf, 0, bufUsed[0]);
		else
		{
			nlsLib.throwException(ret);
			return(null);
		}
	}
	
	/**
	 * Charset lists pass a fixed encoding to getMultiNLSInfo, while the language list passes null.
	 */
	private String[] getMultiCharset(int multiType, int bufLen) throws JNLSException, OutOfMemoryError, NoSuchMethodException
	{
		// character set names are decoded as ISO-8859-1
		return getMultiNLSInfo(multiType, bufLen, "8859_1");
	}
	
	/**
	 * Fills buf through the native call that multiType selects, then splits it into at most cnt[0]
	 * names. Returns null rather than an empty array when the native side reports no items or no
	 * bytes used.
	 */
	private String[] getMultiNLSInfo(int multiType, int bufLen, String jenc) throws JNLSException, OutOfMemoryError, NoSuchMethodException
	{
		int ret;
		int[] bufUsed = new int[1];
		int[] cnt = new int[1];
		byte[] buf = new byte[bufLen];
		String retS[];
	
		if (!m_libInitialized)
			throw new JNLSException(JNLSException.EC_LIBNOTINIT);
	
		switch(multiType)
		{
			case NLSM_All_CS:
				ret = nlsLib.getAllCharset(buf, bufUsed, cnt);
				break;
			case NLSM_ASCII_CS:
				ret = nlsLib.getAsciiCharset(buf, bufUsed, cnt);
				break;
			case NLSM_EBCDIC_CS:
				ret = nlsLib.getEbcdicCharset(buf, bufUsed, cnt);
				break;
			case NLSM_Fixed_CS:
				ret = nlsLib.getFixedCharset(buf, bufUsed, cnt);
				break;
			case NLSM_National_CS:
				ret = nlsLib.getNationalCharset(buf, bufUsed, cnt);
				break;
			case NLSM_Storage_CS:
				ret = nlsLib.getStorageCharset(buf, bufUsed, cnt);
				break;
			case NLSM_All_Lang:
				ret = nlsLib.getAllLanguage(buf, bufUsed, cnt);
				break;
			default:
				throw new JNLSException("getMultiNLSInfo", JNLSException.EC_INTERNAL);
		}
		
	    if (ret == JNLSLib.ST_SUCCESS)
	     {
	      if (cnt[0] == 0 || bufUsed[0] == 0)
	       	return(null);
	     	else
	      {
	        // For example, with bytes 3,'A','B','C',2,'D','E' and bufUsed 10, the first pass reads
	        // "ABC" and moves bytePos from 1 to 4; the next pass reads length 2 at index 4 and
	        // yields "DE".
	        int itemCnt = 0;
	    	int bytePos = 0;
	    	String tmpStr;
	    	// Sized from the native count; if the loop stops early, the remaining slots stay null.
	    	retS = new String[cnt[0]];
	    	// each entry in the buffer is a length byte followed by the name bytes;
	    	// without an encoding the platform default is used
			while(itemCnt < cnt[0] && bytePos < bufUsed[0])
			{
				// A length byte of 128 or more reads as negative in Java, and new String then throws.
				int itemLen = buf[bytePos++];
				if (itemLen == 0 || (bytePos+itemLen >= bufUsed[0])) // not possible, but just in case..
					break;
				if (jenc==null)
					tmpStr = new String(buf, bytePos, itemLen);
				else
					try
					{
						// This String constructor throws UnsupportedEncodingException when the JVM
						// does not know the named charset.
						tmpStr = new String(buf, bytePos, itemLen, jenc);
					}
					catch(UnsupportedEncodingException ue)
					{
						// fall back to the platform default encoding
						tmpStr = new String(buf, bytePos, itemLen);						
					}
				retS[itemCnt++] = tmpStr;
				bytePos += itemLen;
			}
			return(retS);
	     }
	    }
		else
		{
			nlsLib.throwException(ret);
			return(null);
		}   		
	}

}
