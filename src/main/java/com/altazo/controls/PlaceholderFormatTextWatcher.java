package com.altazo.controls;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;

/**
 * Shows a fixed-length code with placeholders for the characters still to come: with "-" and 5,
 * typing "12" shows "12---". The field stays empty while nothing is entered, and input past the
 * length is cut off. The unformatted result holds the entered characters alone.
 */
public class PlaceholderFormatTextWatcher extends FormatTextWatcher {

    private final FormattedTextInput input;
    private final String placeholder;
    private final int length;
    private boolean selfChange;
    private String entered = "";
    private int enteredBefore;

    public PlaceholderFormatTextWatcher(FormattedTextInput input, String placeholder, int length) {
        this.input = input;
        this.placeholder = TextUtils.isEmpty(placeholder) ? " " : placeholder;
        this.length = length;
    }

    @Override
    public String getUnformattedResult() {
        return entered;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!selfChange) {
            enteredBefore = entered.length();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) {
            return;
        }
        String text = s.toString();
        String value = text.replace(placeholder, "");
        // Deleting a placeholder (the text was shown full length) removes the last entered character.
        int shownBefore = enteredBefore > 0 ? length : 0;
        if (text.length() < shownBefore && value.length() == enteredBefore && enteredBefore > 0) {
            value = value.substring(0, value.length() - 1);
        }
        if (value.length() > length) {
            value = value.substring(0, length);
        }
        entered = value;

        StringBuilder formatted = new StringBuilder(value);
        if (value.length() > 0) {
            for (int i = value.length(); i < length; i++) {
                formatted.append(placeholder);
            }
        }
        selfChange = true;
        if (!formatted.toString().equals(text)) {
            s.replace(0, s.length(), formatted);
        }
        Selection.setSelection(s, Math.min(value.length(), s.length()));
        selfChange = false;
    }
}
