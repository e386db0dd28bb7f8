package ul.helpers;


/**
 * Written from its callers.
 */
public class Validations {
    public static boolean isValidEmail(String arg0) {
        return false;
    }

    public static boolean isEmpty(String arg0) {
        return false;
    }

    public static boolean compare(String arg0, String arg1) {
        return false;
    }
}
