package com.belredex.allysian.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the plain alert dialogs the screens show: an OK dialog, a Yes/No dialog and a dialog with
 * two caller-labelled buttons. The dialogs are returned unshown; callers call show().
 */
public class DialogHelper {

    /**
     * Title, message and two buttons: the right (positive) one calls onYesClick, the left
     * (negative) one onNoClick.
     */
    public static Dialog constructAlertDialogWithTwoButtons(Context context, String title, String message,
                                                            String rightButtonLabel, String leftButtonLabel,
                                                            final OnDialogYesNoButtonClickedListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(rightButtonLabel, (dialog, which) -> {
                    if (listener != null) listener.onYesClick();
                })
                .setNegativeButton(leftButtonLabel, (dialog, which) -> {
                    if (listener != null) listener.onNoClick();
                })
                .create();
    }

    public static AlertDialog constructAlertDialogWithOkButton(Context context, String title, String message,
                                                               DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .create();
    }

    public static Dialog constructAlertDialogWithYesNoButton(Context context, String title, String message,
                                                             OnDialogYesNoButtonClickedListener listener) {
        return constructAlertDialogWithTwoButtons(context, title, message,
                context.getString(android.R.string.yes), context.getString(android.R.string.no), listener);
    }

    public interface OnDialogYesNoButtonClickedListener {
        void onYesClick();

        void onNoClick();
    }
}
