package com.altazo.controls;

import android.text.TextWatcher;

/**
 * A TextWatcher that formats the text of a {@link FormattedTextInput} as the user types and can
 * give back the text without its formatting.
 */
public abstract class FormatTextWatcher implements TextWatcher {

    /**
     * @return the characters the user entered, without the characters this watcher added
     */
    public abstract String getUnformattedResult();
}
