package oracle.ntpg.jnls;

import static org.junit.Assert.*;

import org.junit.Test;

/** In a JVM of its own (see pom.xml), so that no other wrapper keeps the runtime in use. */
public class JNLSUnloadTest
{
  @Test
  public void unloadedRuntimeAnswersNotInitialized() throws Exception
  {
    JNLS nls = new JNLS("8.0");
    assertEquals("GERMAN", nls.getLanguage());
    // After unloading, the wrapper does not load the runtime again. Its calls fail with
    // EC_LIBNOTINIT.
    nls.unloadNativeNLSLib();
    JNLSException e = assertThrows(JNLSException.class, nls::getLanguage);
    assertEquals(JNLSException.EC_LIBNOTINIT, e.getExCode());
  }
}
