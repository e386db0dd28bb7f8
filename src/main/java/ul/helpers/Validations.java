package ul.helpers;


public class Validations {
    public static boolean isValidEmail(String arg0) {
        return arg0 != null && com.altazo.app_common.Validator.Email.Companion.isEmailAddressValid(arg0, com.altazo.app_common.Validator.Email.EmailAddressFilter.Lax);
    }

    public static boolean isEmpty(String arg0) {
        return arg0 == null || arg0.isEmpty();
    }

    public static boolean compare(String arg0, String arg1) {
        return arg0 != null && arg0.equals(arg1);
    }
}
