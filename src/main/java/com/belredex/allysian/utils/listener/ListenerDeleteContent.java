package com.belredex.allysian.utils.listener;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Written from its callers.
 */
public interface ListenerDeleteContent {
    void onDeleteButtonListener(DialogInterface dialog, String contentId);

    void onCancelButtonListener(DialogInterface dialog);

    void onSaveImageToLocal(DialogInterface dialog);
}
