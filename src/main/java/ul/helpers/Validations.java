package ul.helpers;

import android.text.TextUtils;

/**
 * Checks of what a user typed into a form.
 */
public class Validations {
    /** An e-mail address of the usual form (name@domain.tld). */
    public static boolean isValidEmail(String arg0) {
        return arg0 != null && com.altazo.app_common.Validator.Email.Companion.isEmailAddressValid(arg0, com.altazo.app_common.Validator.Email.EmailAddressFilter.Lax);
    }

    /** Nothing typed, or only blanks. */
    public static boolean isEmpty(String arg0) {
        return arg0 == null || TextUtils.isEmpty(arg0.trim());
    }

    /** Both entries are the same text. */
    public static boolean compare(String arg0, String arg1) {
        return arg0 != null && arg0.equals(arg1);
    }
}
