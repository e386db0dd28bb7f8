package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Written from its callers.
 */
public class ListenerGroupCode {
    public void onApplyButtonListener(Dialog dialog, String code) {
    }

    public void onCancelButtonListener(Dialog dialog) {
    }
}
