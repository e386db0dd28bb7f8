package com.belredex.allysian.utils.listener;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Written from its callers.
 */
public interface ListenerProfile {
    void onStatusButtonListener(DialogInterface dialog);

    void onUnblockButtonListener(DialogInterface dialog);

    void onDeleteButtonListener(DialogInterface dialog);

    void onCancelButtonListener(DialogInterface dialog);
}
