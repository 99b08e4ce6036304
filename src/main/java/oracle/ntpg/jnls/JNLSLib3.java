/*
 * Wrapper chosen for class indicators 31 to 33; it loads the native library JNLSLib3 through
 * JNLSLib.
 */
package oracle.ntpg.jnls;

class JNLSLib3 extends JNLSLib
{
	
	JNLSLib3(String nlsClsIndicator, String libPath) throws JNLSException
	{
		super(nlsClsIndicator, libPath, "JNLSLib3");
	}
	
}
