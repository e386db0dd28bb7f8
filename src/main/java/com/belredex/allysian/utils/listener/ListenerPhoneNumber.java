package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Written from its callers.
 */
public class ListenerPhoneNumber {
    public void onAgreeButtonListener(Dialog dialog) {
    }

    public void onCancelButtonListener(Dialog dialog) {
    }
}
