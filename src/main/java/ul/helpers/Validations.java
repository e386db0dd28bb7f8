package ul.helpers;

import android.text.TextUtils;

/**
 * Checks of what a user typed into a form.
 */
public class Validations {
    /** An e-mail address of the usual form (name@domain.tld). */
    public static boolean isValidEmail(String email) {
        return email != null && com.altazo.app_common.Validator.Email.Companion.isEmailAddressValid(email, com.altazo.app_common.Validator.Email.EmailAddressFilter.Lax);
    }

    /** Nothing typed, or only blanks. */
    public static boolean isEmpty(String text) {
        return text == null || TextUtils.isEmpty(text.trim());
    }

    /** Both entries are the same text. */
    public static boolean compare(String first, String second) {
        return first != null && first.equals(second);
    }
}
