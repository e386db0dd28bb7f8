package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Told when the user closes the "content deleted" (or info) dialog.
 */
public interface ListenerDeleteContentSuccess {
    void onSuccessButtonListener(Dialog dialog);
}
