package oracle.ntpg.jnls;

import java.util.Enumeration;
import java.util.Hashtable;

public class JNLSVers
{
    public JNLSVers()
    {
        // Several Oracle releases can map to the same NLSRTL version, e.g. 8.0, 8.0.2 and 8.0.3
        // all give 3.3.
        m_Oracle2NLSTable.put("7.2",    "3.0.1");
        m_Oracle2NLSTable.put("7.2.2",  "3.1.4");
        m_Oracle2NLSTable.put("7.2.3",  "3.1.4.5");
        m_Oracle2NLSTable.put("7.3",    "3.2");
        m_Oracle2NLSTable.put("7.3.2",  "3.2.2");
        m_Oracle2NLSTable.put("7.3.3",  "3.2.3");
        m_Oracle2NLSTable.put("8.0",    "3.3");
        m_Oracle2NLSTable.put("8.0.2",  "3.3");
        m_Oracle2NLSTable.put("8.0.3",  "3.3");
        
        // Every NLSRTL value in the first table must be a key here, or getNlsClsIndicator returns
        // null for it.
        m_NLSVersTable = new Hashtable(9);
        m_NLSVersTable.put("3.0",    "30");
        m_NLSVersTable.put("3.0.1",  "30");
        m_NLSVersTable.put("3.1",    "31");
        m_NLSVersTable.put("3.1.4",  "31");
        m_NLSVersTable.put("3.1.4.5","31");
        m_NLSVersTable.put("3.2",    "32");
        m_NLSVersTable.put("3.2.2",  "32");
        m_NLSVersTable.put("3.2.3",  "32");
        m_NLSVersTable.put("3.3",    "33");
    }

    Hashtable m_Oracle2NLSTable   =  new Hashtable(9);
    Hashtable m_NLSVersTable;

    /**
     * getNlsVers
     *
     * Returns a predefined NLSRTL version.
     *
     * @param   oracleVersion  The Oracle version.
     * @return  returns a proper NLSRTL version or null, if no one was found.
     */
    public String getNlsVers(String oracleVersion)
    {
        return (String)m_Oracle2NLSTable.get(oracleVersion);
    }

    /**
     * oracleVersions
     * 
     * Returns an enumeration that can be iterated to retrieve
     * a list of oracle versions.
     * 
     */
    public Enumeration oracleVersions()
    {
        // Key order follows the hash table, not version order.
        return m_Oracle2NLSTable.keys();
    }

    /**
     * NLSRTLVersions
     * 
     * Returns an enumeration that can be iterated to retrieve
     * a list of NLSRTL versions. 
     * 
     */
    public Enumeration NLSRTLVersions()
    {
        // May return the same version more than once, since values are not unique.
        return m_Oracle2NLSTable.elements();
    }

    /**
     * getNlsClsIndicator
     * 
     * Returns a version indicator for the supplied NLSVersion suitable for
     * NLS class naming.
     *
     * @param   nlsVersion The NLS version string to map to a class indicator
     * @return  The NLS version indicator
     */
    public String getNlsClsIndicator(String nlsVersion)
    {
        // Returns null for a version not listed, e.g. "3.4".
        return (String)m_NLSVersTable.get(nlsVersion);
    }
}
