package com.belredex.allysian.utils;

import android.app.Dialog;

/**
 * Written from its callers.
 */
public class DialogHelper {
    public static Dialog constructAlertDialogWithTwoButtons(Object arg0, String arg1, String arg2, String arg3, String arg4, Object arg5) {
        return null;
    }

    public static Object constructAlertDialogWithOkButton(Object arg0, Object arg1, Object arg2, Object arg3) {
        return null;
    }

    public static Dialog constructAlertDialogWithYesNoButton(Object arg0, Object arg1, Object arg2, Object arg3) {
        return null;
    }

    public static class OnDialogYesNoButtonClickedListener {

    }
}
