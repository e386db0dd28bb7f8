package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Told when the user accepts the "update tag requires acceptance" dialog.
 */
public interface ListenerUpdateRequireAccept {
    void onSuccessButtonListener(Dialog dialog);
}
