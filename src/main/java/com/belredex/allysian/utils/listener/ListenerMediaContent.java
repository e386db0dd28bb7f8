package com.belredex.allysian.utils.listener;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Written from its callers.
 */
public interface ListenerMediaContent {
    void onDeleteButtonListener(DialogInterface dialog);

    void onReportButtonListener(DialogInterface dialog);

    void onSaveButtonListener(DialogInterface dialog);

    void onCopyButtonListener(DialogInterface dialog);

    void onShareButtonListener(DialogInterface dialog);
}
