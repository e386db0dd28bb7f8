package com.belredex.allysian.utils.listener;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Written from its callers.
 */
public interface ListenerVerificationCode {
    void onApplyButtonListener(DialogInterface dialogInterface, String code);

    void onCancelButtonListener(DialogInterface dialogInterface);
}
