package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Written from its callers.
 */
public class ListenerSendMessageAgain {
    public void onTryAgainButtonListener(Dialog dialog) {
    }

    public void onDeleteButtonListener(Dialog dialog) {
    }
}
