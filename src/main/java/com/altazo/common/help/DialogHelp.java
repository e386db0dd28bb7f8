package com.altazo.common.help;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.altazo.common.R;
import com.altazo.common.dialogs.ConfirmationDialogFragment;

/**
 * The confirmation dialogs shown for errors: a call that failed (the exception or the server's
 * error message) and a session that is no longer valid (the user has to sign in again).
 */
public class DialogHelp {

    public static final int DIALOG_INVALID_USER = 9001;
    public static final int DIALOG_EXCEPTION = 9002;
    public static final int DIALOG_SERVER_ERROR = 9003;

    private static final String TAG_INVALID_USER = "DialogHelp.invalidUser";
    private static final String TAG_EXCEPTION = "DialogHelp.exception";
    private static final String TAG_SERVER_ERROR = "DialogHelp.serverError";

    /**
     * Tells the user the session has ended; confirming calls listener (which signs out).
     */
    public static void showInvalidUserDialog(FragmentManager fragmentManager, ConfirmationDialogFragment.OnConfirmationListener listener) {
        Context context = AppHelp.get();
        ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(
                context.getString(R.string.invalid_user_dialog_title),
                context.getString(R.string.invalid_user_dialog_message),
                context.getString(R.string.dialog_ok),
                null,
                null,
                DIALOG_INVALID_USER);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        show(dialog, fragmentManager, TAG_INVALID_USER);
    }

    /**
     * Shows what went wrong in a call that threw.
     */
    public static void showException(Exception e, FragmentManager fragmentManager) {
        Context context = AppHelp.get();
        String message = e == null || TextUtils.isEmpty(e.getMessage())
                ? context.getString(R.string.error_unknown_server_msg) : e.getMessage();
        ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(
                context.getString(R.string.error),
                message,
                context.getString(R.string.dialog_ok),
                null,
                null,
                DIALOG_EXCEPTION);
        show(dialog, fragmentManager, TAG_EXCEPTION);
    }

    /**
     * Shows the server's error message with the given title and buttons (a null button is not
     * shown); listener gets the button pressed.
     */
    public static void showServerError(String title, String error, String positive, String neutral, String negative,
                                       FragmentManager fragmentManager, ConfirmationDialogFragment.OnConfirmationListener listener) {
        ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(
                title, error, positive, negative, neutral, DIALOG_SERVER_ERROR);
        dialog.setListener(listener);
        show(dialog, fragmentManager, TAG_SERVER_ERROR);
    }

    private static void show(ConfirmationDialogFragment dialog, FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null || fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        dialog.show(fragmentManager, tag);
    }
}
