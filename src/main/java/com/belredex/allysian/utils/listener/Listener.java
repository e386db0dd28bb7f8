package com.belredex.allysian.utils.listener;

import android.content.DialogInterface;

/**
 * Told which of the two buttons of a confirm dialog was tapped.
 */
public interface Listener {
    void onNegativeButtonListener(DialogInterface dialog);

    void onPositiveButtonListener(DialogInterface dialog);
}
