import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Translates database versions to NLSRTL versions, and NLSRTL versions to a two-digit NLSCLS
 * indicator.
 */
public class JNLSVers
{
  /**
   * Keys are matched as exact strings. "8.0.0" or "7.2.0" are not treated as "8.0" or "7.2" and
   * return null.
   */
  Hashtable m_Oracle2NLSTable = new Hashtable(9);
  Hashtable m_NLSVersTable;

  public JNLSVers()
  {
    // initialize table
    m_Oracle2NLSTable.put("7.2", "3.0.1");
    // Each NLSRTL value produced by this table should also be a key in m_NLSVersTable, so that
    // getNlsClsIndicator can take the output of getNlsVers directly.
    m_Oracle2NLSTable.put("7.2.2", "3.1.4");
    m_Oracle2NLSTable.put("7.2.3", "3.1.4.5");
    m_Oracle2NLSTable.put("7.3", "3.2");
    m_Oracle2NLSTable.put("7.3.2", "3.2.2");
    m_Oracle2NLSTable.put("7.3.3", "3.2.3");
    // Three database versions share NLSRTL 3.3, so several keys give the same value.
    m_Oracle2NLSTable.put("8.0", "3.3");
    m_Oracle2NLSTable.put("8.0.2", "3.3");
    m_Oracle2NLSTable.put("8.0.3", "3.3");

    // initialize of table for getting the NLS Number
    m_NLSVersTable = new Hashtable(9);

    m_NLSVersTable.put("3.0", "30");
    m_NLSVersTable.put("3.0.1", "30");

    m_NLSVersTable.put("3.1", "31");
    m_NLSVersTable.put("3.1.4", "31");
    m_NLSVersTable.put("3.1.4.5", "31");

    m_NLSVersTable.put("3.2", "32");
    m_NLSVersTable.put("3.2.2", "32");
    m_NLSVersTable.put("3.2.3", "32");

    m_NLSVersTable.put("3.3", "33");
  }

  //
  // Method:      getNlsVers
  //
  // Description:
  //   This method takes an Oracle version and returns the corresponding
  //   NLS driver version.
  //
  // Parameters:
  //   oracleVers     - String containing Oracle database version.  This
  //                    should be in the format:  "major.minor.release"
  //                    e.g. "7.2.2".
  //
  // Assumptions:      NONE
  //
  // Return Values:
  //   Returns a Java string containing the NLS driver version.  If a
  //   version is not found it returns null.
  //
  public String getNlsVers(String oracleVers)
  {
    // lookup version in hashtable
        return (String)m_Oracle2NLSTable.get(oracleVers);

  }

  //
  // Method:      oracleVersions
  //
  // Description:
  //   This method returns a java.util.Enumeration object which is used to
  //   iterate the Java string objects corresponding to the Oracle versions
  //   supported by the NLS driver.
  //
  //   Programmer Note:  The Java strings returned by this method should be
  //                     used as keys for the getNlsVers method.
  //
  // Parameters:       NONE
  //
  // Assumptions:      NONE
  //
  // Return Values:
  //   java.util.Enumeration object
  //
  public Enumeration oracleVersions()
  {
        return m_Oracle2NLSTable.keys();
  }

  //
  // Method:      NLSRTLVersions
  //
  // Description:
  //   This method returns a java.util.Enumeration object which is used to
  //   iterate the NLSRTL versions associated with the Oracle versions
  //   supported by the driver.
  //
  // Parameters:       NONE
  //
  // Assumptions:      NONE
  //
  // Return Values:
  //   java.util.Enumeration object
  //
  public Enumeration NLSRTLVersions()
  {
        // Elements can repeat, for example "3.3" appears three times. Their order is not tied to
        // the order of oracleVersions().
        return m_Oracle2NLSTable.elements();
  }

  //
  // Method:      getNlsClsIndicator
  //
  // Description:
  //   This method takes an NLSRTL version and returns the corresponding
  //   NLSCLS library indicator.
  //
  // Parameters:
  //   nlsrtlvers     - String containing NLSRTL version.  This
  //                    should be in the format:  "major.minor.release"
  //                    e.g. "3.2.2", or "3.3".
  //
  // Assumptions:      NONE
  //
  // Return Values:
  //   Returns a Java string containing the NLSCLS library indicator.
  //   If an indicator is not found it returns null.
  //
  public String getNlsClsIndicator(String nlsrtlvers)
  {
        // Returns null for versions not in the table, such as "3.4". A null argument throws
        // NullPointerException.
        return (String)m_NLSVersTable.get( nlsrtlvers );
  }
}
