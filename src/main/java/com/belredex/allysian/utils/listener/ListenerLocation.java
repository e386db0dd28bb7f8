package com.belredex.allysian.utils.listener;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Written from its callers.
 */
public interface ListenerLocation {
    void onAgreeButtonListener(DialogInterface dialog);

    void onCancelButtonListener(DialogInterface dialog);
}
