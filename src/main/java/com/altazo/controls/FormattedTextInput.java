package com.altazo.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text whose content is formatted by a {@link FormatTextWatcher} (phone number groups,
 * code placeholders); {@link #getUnformattedInput()} gives the entered characters alone.
 */
public class FormattedTextInput extends AppCompatEditText {

    private FormatTextWatcher formatTextWatcher;

    public FormattedTextInput(Context context) {
        super(context);
    }

    public FormattedTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormattedTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the formatter of this input; the current text is formatted again at once.
     */
    public void setFormatTextWatcher(FormatTextWatcher watcher) {
        if (formatTextWatcher != null) {
            removeTextChangedListener(formatTextWatcher);
        }
        formatTextWatcher = watcher;
        if (watcher != null) {
            addTextChangedListener(watcher);
            if (getText() != null && getText().length() > 0) {
                watcher.afterTextChanged(getText());
            }
        }
    }

    public FormatTextWatcher getFormatTextWatcher() {
        return formatTextWatcher;
    }

    /**
     * @return the text without formatting, or the plain text when no formatter is set
     */
    public String getUnformattedInput() {
        if (formatTextWatcher != null) {
            return formatTextWatcher.getUnformattedResult();
        }
        return getText() == null ? "" : getText().toString();
    }
}
