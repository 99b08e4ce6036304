/** JNLSLib3 class loads the JNLSLib3 native library for NLS version 3. */
class JNLSLib3 extends JNLSLib
{
    static {
        // This runs once, on first use of the class and before the inherited constructor calls
        // initLib. It throws UnsatisfiedLinkError if the library is not on java.library.path.
        System.loadLibrary("JNLSLib3");
    }

    JNLSLib3(String version) throws JNLSException {
        super(version);
    }
}
