package com.belredex.allysian.utils.listener;

import android.text.Editable;

/**
 * Written from its callers.
 */
public interface SimpleTextWatcher {
    void onTextChanged(CharSequence s, int start, int before, int count);

    void afterTextChanged(Editable s);
}
