package com.belredex.allysian.utils;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Written from its callers.
 */
public class HandleTextValidator {
    private AppCompatEditText textView;

    public void setTextView(AppCompatEditText arg0) {
        this.textView = arg0;
    }

    public boolean detectUnapprovedCharacters(String arg0) {
        return false;
    }
}
