/*
 * Checked exception that carries an integer code, one of the EC_* constants, which JNLS and
 * JNLSLib set to say why a native setup or query failed.
 */
package oracle.ntpg.jnls;

public class JNLSException extends Exception
{

	/**
	 * Read through getExCode; the constructors without a code argument store EC_UNKNOWN.
	 */
	private int m_exCode;

	public static final int EC_UNKNOWN = -1;
	public static final int EC_LIBNOTINIT = 1;
	public static final int EC_INITERROR = 2;
	public static final int EC_LOADBOOTERROR = 3;
	public static final int EC_TERMERROR = 4;
	public static final int EC_LOADRTLERROR = 5;
	public static final int EC_ORAVERSNOTSUPP = 6;
	public static final int EC_NLSVERSNOTSUPP = 7;
	public static final int EC_NONLSSUPP = 8; // No national language support found
	public static final int EC_INVALIDPARAM = 9; // Invalid parameter
	public static final int EC_INTERNAL = 10; // Internal exception

	public JNLSException()
	{
		super();
		m_exCode = JNLSException.EC_UNKNOWN;
	}

	public JNLSException(String errMsg)
	{
		super(errMsg);
		m_exCode = JNLSException.EC_UNKNOWN;
	}
		
	public JNLSException(int exCode)
	{
		super();
		m_exCode = exCode;
	}

	public JNLSException(String errMsg, int exCode)
	{
		super(errMsg);
		m_exCode = exCode;
	}

	public int getExCode() {return m_exCode;}

}
