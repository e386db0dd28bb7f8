package com.belredex.allysian.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * Watches a handle field: the handle is always shown with a leading "@", and
 * {@link #detectUnapprovedCharacters(String)} tells whether the rest holds anything but letters,
 * digits and underscores.
 */
public class HandleTextValidator implements TextWatcher {

    private static final Pattern APPROVED_CHARACTERS = Pattern.compile("^[0-9a-zA-Z_]+$");

    private final Context context;
    private android.widget.TextView textView;

    public HandleTextValidator(Context context) {
        this.context = context;
    }

    public void setTextView(android.widget.TextView textView) {
        this.textView = textView;
    }

    /**
     * A leading "@" is ignored; empty text reports no bad characters (the empty check is the
     * caller's).
     */
    public boolean detectUnapprovedCharacters(String handle) {
        if (TextUtils.isEmpty(handle)) return false;
        String remaining = handle.startsWith("@") ? handle.substring(1) : handle;
        if (TextUtils.isEmpty(remaining)) return false;
        return !APPROVED_CHARACTERS.matcher(remaining).matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typed text gets the "@" prefix; the insert calls back here once more, and then the text
        // already starts with "@".
        if (s != null && s.length() > 0 && s.charAt(0) != '@') {
            s.insert(0, "@");
        }
    }
}
