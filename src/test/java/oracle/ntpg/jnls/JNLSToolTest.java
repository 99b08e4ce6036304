/*
 * Checks opening JNLS with VTYPE_ANY and an empty version, where the host environment decides the
 * runtime version, and how JNLSTool turns each of its result codes into a JNLSException with a
 * fixed message, an OutOfMemoryError, or no exception at all.
 */
package oracle.ntpg.jnls;

import static org.junit.Assert.*;

import org.junit.Test;

/** Runs with ORA_NLS33 set by the build, as on a host with NLS runtime 3.3. */
public class JNLSToolTest
{
  @Test
  public void opensTheDetectedRuntime() throws Exception
  {
    // The third argument may be empty or a path made of java.library.path with a trailing
    // separator; both opens must read the build's settings.
    assertEquals("GERMAN_AUSTRIA.WE8ISO8859P1", new JNLS(JNLS.VTYPE_ANY, "", "").getNLS_LANG());
    String libDir = System.getProperty("java.library.path") + java.io.File.separator;
    assertEquals("GERMAN", new JNLS(JNLS.VTYPE_ANY, "", libDir).getLanguage());
  }

  @Test
  public void mapsResultCodesToExceptions() throws Exception
  {
    // The tool is built with an empty string, and only its code-to-exception mapping is used here.
    JNLSTool tool = new JNLSTool("");
    assertMessage(tool, JNLSTool.JNT_MISCERR, "Miscellaneous error condition");
    assertMessage(tool, JNLSTool.JNT_ENVIRONMERR, "Miscellaneous environment error");
    assertMessage(tool, JNLSTool.JNT_INVALIDPARAM, "Internal error");
    assertMessage(tool, JNLSTool.JNT_KEYNOTFOUND, "NLSRTL key not found in registry");
    // Load failure and incompatibility each have their own message, distinct from the
    // miscellaneous one.
    assertMessage(tool, JNLSTool.JNT_LOADRTLERR, "Failed to load library (maybe CORE)");
    assertMessage(tool, JNLSTool.JNT_RTLINCOMPATIBLE, "Native support library is not compatible");
    // An unlisted code such as 42 falls back to the miscellaneous message; JNT_OUTOFMEMORY raises
    // an OutOfMemoryError instead, and JNT_SUCCESS must not throw.
    assertMessage(tool, 42, "Miscellaneous error condition");
    assertThrows(OutOfMemoryError.class, () -> tool.throwException(JNLSTool.JNT_OUTOFMEMORY));
    tool.throwException(JNLSTool.JNT_SUCCESS);
  }

  /**
   * Requires a JNLSException whose message equals the expected text exactly.
   */
  private static void assertMessage(JNLSTool tool, int code, String message)
  {
    assertEquals(message, assertThrows(JNLSException.class,
                 () -> tool.throwException(code)).getMessage());
  }
}
