import java.util.Arrays;
import oracle.ntpg.jnls.JNLS;
import oracle.ntpg.jnls.JNLSLocale;

/**
 * Prints what the NLS runtime tells of the current settings and its catalogs.
 * Argument: the database version to open the runtime for (default 8.0), or "any" for the
 * installed runtime's version.
 */
public class NLSInfo
{
    public static void main(String[] args) throws Exception
    {
        // With no argument the runtime is opened for database version 8.0.
        String version = args.length > 0 ? args[0] : "8.0";
        // "any" takes the VTYPE_ANY path with two empty strings. Any other argument is passed on
        // as a database version.
        JNLS nls = version.equals("any") ? new JNLS(JNLS.VTYPE_ANY, "", "") : new JNLS(version);
        JNLSLocale locales = JNLSLocale.getInstance();

        System.out.println("NLS_LANG:       " + nls.getNLS_LANG());
        System.out.println("language:       " + nls.getLanguage());
        System.out.println("territory:      " + nls.getTerritory());
        String charset = nls.getCharset();
        System.out.println("charset:        " + charset);
        System.out.println("NCHAR charset:  " + nls.getNCHARCharset());
        System.out.println("Java locale:    " + nls.getNLSLocale());
        // This name comes from the locale tables, not from the runtime, and can be null for a
        // charset those tables do not list.
        System.out.println("Java charset:   " + locales.getJavaCharset(charset));
        System.out.println("charsets:       " + Arrays.toString(nls.getAllCharset()));
        System.out.println("languages:      " + Arrays.toString(nls.getAllLanguage()));
    }
}
