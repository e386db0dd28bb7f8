package com.belredex.allysian.utils.listener;

import android.content.DialogInterface;

/**
 * Told which button of the flag/report content dialog was tapped.
 */
public interface FlagContentListener {
    void onReportButtonListener(DialogInterface dialogInterface);
    void onDeleteButtonListener(DialogInterface dialogInterface);
    void onCancelButtonListener(DialogInterface dialogInterface);
    void onSaveImageToLocal(DialogInterface dialog);
}
