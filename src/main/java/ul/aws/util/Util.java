package ul.aws.util;


/**
 * Written from its callers.
 */
public class Util {
    /** The file name of a url or path: the part after the last '/', without a query or fragment. */
    public static String getFileName(String url) {
        if (url == null) return null;
        String name = url;
        int cut = name.indexOf('?');
        if (cut >= 0) name = name.substring(0, cut);
        cut = name.indexOf('#');
        if (cut >= 0) name = name.substring(0, cut);
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }
}
