/** JNLSException is an exception class for the native NLS library.
 */

public class JNLSException extends Exception
{
    /**
     * The exception code is one of the EC_ values below, or whatever code a caller passes in.
     */
    private int                 m_exCode;

    /**
     * The constructors that take no code store EC_UNKNOWN.
     */
    public static final int     EC_UNKNOWN          = -1;
    public static final int     EC_LIBNOTINIT       = 1;            // library not initialized
    public static final int     EC_INITERROR        = 2;            // initializing error
    public static final int     EC_LOADBOOTERROR    = 3;
    public static final int     EC_TERMERROR        = 4;
    public static final int     EC_LOADRTLERROR     = 5;
    public static final int     EC_ORAVERSNOTSUPP   = 6;            // no supported oracle version
    public static final int     EC_NLSVERSNOTSUPP   = 7;            // no supported nls version
    public static final int     EC_NONLSSUPP        = 8;
    public static final int     EC_INVALIDPARAM     = 9;
    public static final int     EC_INTERNAL         = 10;


    public JNLSException()
    {
        m_exCode = EC_UNKNOWN;
    }

    /** Constructor.
     *  @param message Exception message.
     */
    public JNLSException(String message)
    {
        super(message);
        m_exCode = EC_UNKNOWN;
    }

    /** Constructor.
     * @param  exCode    Exception code.
     */
    public JNLSException(int    exCode)
    {
        m_exCode = exCode;
    }

    /** Constructor.
     *  @param message   Exception message.
     *  @param exCode    Exception code.
     */
    public JNLSException(String message, int    exCode)
    {
        super(message);
        m_exCode = exCode;
    }

    /** Get the exception code.
     * @return the exception code
     */
    public int getExCode()
    {
        return m_exCode;
    }
}
