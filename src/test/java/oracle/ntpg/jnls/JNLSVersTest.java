/*
 * Checks, from inside the package, that JNLSVers turns a database version into its NLS runtime
 * version and that into a short indicator, and that both version enumerations list nine entries.
 */
package oracle.ntpg.jnls;

import static org.junit.Assert.*;

import java.util.Collections;
import org.junit.Test;

public class JNLSVersTest
{
  @Test
  public void mapsDatabaseVersionToNlsVersionAndIndicator()
  {
    JNLSVers vers = new JNLSVers();
    // "7.3.2" maps to NLS version "3.2.2", and that to the indicator "32".
    assertEquals("3.2.2", vers.getNlsVers("7.3.2"));
    assertEquals("32", vers.getNlsClsIndicator(vers.getNlsVers("7.3.2")));
    // A database version with no entry answers null instead of throwing.
    assertNull(vers.getNlsVers("9.0"));
  }

  @Test
  public void enumeratesNineVersionsEachWithAnIndicator()
  {
    JNLSVers vers = new JNLSVers();
    assertEquals(9, Collections.list(vers.oracleVersions()).size());
    assertEquals(9, Collections.list(vers.NLSRTLVersions()).size());
    // Every listed NLS version must have an indicator; the version is the assertion message, so a
    // failure names it.
    for (Object nlsVers : Collections.list(vers.NLSRTLVersions()))
      assertNotNull((String)nlsVers, vers.getNlsClsIndicator((String)nlsVers));
  }
}
