package com.belredex.allysian.utils.listener;

import android.text.Editable;

/**
 * Written from its callers.
 */
public class SearchTextWatcher {
    public SearchTextWatcher(int arg0, Object arg1) {
    }

    public SearchTextWatcher() {
    }

    public void onSearch(String key) {
    }

    public void afterTextChanged(Editable s) {
    }

    public boolean cancelTimer() {
        return false;
    }
}
