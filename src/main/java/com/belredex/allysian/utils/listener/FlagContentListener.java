package com.belredex.allysian.utils.listener;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Written from its callers.
 */
public interface FlagContentListener {
    void onReportButtonListener(DialogInterface dialogInterface);

    void onDeleteButtonListener(DialogInterface dialogInterface);

    void onClick();

    void onCancelButtonListener(DialogInterface dialogInterface);

    void onSaveImageToLocal(DialogInterface dialog);
}
