// Provides access to Oracle NLS function unique to JNLS.  It serves as an
// interface to C-based JNLS tools.
class JNLSTool
{
  // Constants that match function return values in C-based tool.
  static final int JNT_SUCCESS = 1;
  static final int JNT_MISCERR = -1;
  static final int JNT_OUTOFMEMORY = -2;
  static final int JNT_ENVIRONMERR = -3;
  static final int JNT_INVALIDPARAM = -4;
  static final int JNT_KEYNOTFOUND = -5;

  // Load the C-based JNLS tool
  static
  {
    // Runs once when the class is initialized. If the native library cannot be found, the class
    // fails to load, and every later use of JNLSTool fails.
    System.loadLibrary("JNLSTool");
  }

  // Detects the NLS version in the C-based JNLS tool.  buffer is
  // allocated to length 8 by the caller.
  native int nativeDetNLSVersion(byte[] buffer, int[] length);

  // Wrapper method for detecting NLS version.  It allocates buffer space
  // and calls the native nativeDetNLSVersion method.
  // Return a string the contains the NLS version number.
  String detectNLSVersion()
     throws JNLSException, OutOfMemoryError
  {
    // allocate an 8 byte buffer to hold the version number.
    int maxLen = 8;
    // The native side writes at most 8 bytes and reports the used count in length[0]. The
    // one-element int array serves as an out-parameter.
    byte[] buffer = new byte[maxLen];
    int[] length = new int[1];

    // call native routine.
    int result = nativeDetNLSVersion(buffer, length);

    // throw exception if not successful
    if ( result != JNT_SUCCESS )
      throwException(result);

    // throw exception if no NLSRTL version detected.
    if ( length[0] <= 0 )
      throw new JNLSException("No NLS version detected");

    // build String from buffer data returned by native nativeDetNLSVersion
    return new String( buffer, 0, length[0] );
  }

  // Creates and throws an exception based the return value from native
  // method.
  void throwException(int returnCode)
    throws JNLSException, OutOfMemoryError
  {
    // switch based on return code and throw appropriate exception
    switch ( returnCode )
    {
      // Success returns normally, so callers may pass any result code through here without
      // checking it first.
      case JNT_SUCCESS:
        return;

      case JNT_OUTOFMEMORY:
        throw new OutOfMemoryError();

      // Unrecognised codes fall into the same branch as a miscellaneous error. Cases placed after
      // default are still matched by value.
      case JNT_MISCERR:
      default:
        throw new JNLSException("Miscellaneous error condition");

      case JNT_ENVIRONMERR:
        throw new JNLSException("Miscellaneous environment error");

      case JNT_INVALIDPARAM:
        throw new JNLSException("Internal error");

      case JNT_KEYNOTFOUND:
        throw new JNLSException("NLSRTL key not found in registry");
    }
  }
}
