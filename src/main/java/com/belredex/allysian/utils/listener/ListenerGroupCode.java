package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Written from its callers.
 */
public class ListenerGroupCode {
    public void onApplyButtonListener(Dialog arg0, String arg1) {
    }

    public void onCancelButtonListener(Dialog arg0) {
    }
}
