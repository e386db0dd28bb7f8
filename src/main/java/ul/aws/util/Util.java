package ul.aws.util;


/**
 * Written from its callers.
 */
public class Util {
    public static Object getFileName(String arg0) {
        return null;
    }
}
