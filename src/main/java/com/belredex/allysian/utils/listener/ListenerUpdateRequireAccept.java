package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Written from its callers.
 */
public class ListenerUpdateRequireAccept {
    public void onSuccessButtonListener(Dialog arg0) {
    }
}
