package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Written from its callers.
 */
public class ListenerSendMessageAgain {
    public void onTryAgainButtonListener(Dialog arg0) {
    }

    public void onDeleteButtonListener(Dialog arg0) {
    }
}
