package com.belredex.allysian.utils.listener;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Written from its callers.
 */
public interface ListenerForgotPassword {
    void onRecoverPasswordButtonListener(DialogInterface dialog, String email);

    void onCancelButtonListener(DialogInterface dialog);
}
