package com.altazo.controls;

import android.text.Editable;
import android.widget.EditText;

/**
 * Formats a phone number while it is typed: the digits are grouped as "(555) 123-4567" (longer
 * numbers are grouped by three with a final group of four). The unformatted result holds the
 * digits only, with a leading '+' when the number was typed with one and a plus is allowed.
 */
public class PhoneFormatTextWatcher extends FormatTextWatcher {

    private final EditText input;
    private final boolean groupDigits;
    private final boolean allowPlus;
    private boolean selfChange;
    private String unformatted = "";
    private int removedSeparatorAt = -1;

    /**
     * @param input       the field to format
     * @param groupDigits whether the digits are grouped with brackets, spaces and dashes
     * @param allowPlus   whether a leading '+' is kept in the field and in the result
     */
    public PhoneFormatTextWatcher(EditText input, boolean groupDigits, boolean allowPlus) {
        this.input = input;
        this.groupDigits = groupDigits;
        this.allowPlus = allowPlus;
    }

    @Override
    public String getUnformattedResult() {
        if (input != null && input.getText() != null && !selfChange) {
            unformatted = strip(input.getText().toString());
        }
        return unformatted;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (selfChange) {
            return;
        }
        removedSeparatorAt = -1;
        if (count == 1 && after == 0) {
            char c = s.charAt(start);
            if (!Character.isDigit(c) && c != '+') {
                removedSeparatorAt = start;
            }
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
        if (removedSeparatorAt >= 0) {
            int i = Math.min(removedSeparatorAt, text.length()) - 1;
            while (i >= 0 && !Character.isDigit(text.charAt(i))) {
                i--;
            }
            if (i >= 0) {
                text = text.substring(0, i) + text.substring(i + 1);
            }
            removedSeparatorAt = -1;
        }
        unformatted = strip(text);
        String formatted = groupDigits ? format(unformatted) : unformatted;
        if (!formatted.equals(s.toString())) {
            selfChange = true;
            s.replace(0, s.length(), formatted);
            selfChange = false;
        }
    }

    private String strip(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            } else if (c == '+' && allowPlus && digits.length() == 0 && i == firstNonSpace(text)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    private static int firstNonSpace(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    private static String format(String number) {
        String prefix = "";
        String digits = number;
        if (digits.startsWith("+")) {
            prefix = "+";
            digits = digits.substring(1);
        }
        int n = digits.length();
        StringBuilder out = new StringBuilder(prefix);
        if (n <= 3) {
            out.append(digits);
        } else if (n <= 7) {
            out.append(digits, 0, 3).append('-').append(digits.substring(3));
        } else if (n <= 10) {
            out.append('(').append(digits, 0, 3).append(") ")
                    .append(digits, 3, 6).append('-').append(digits.substring(6));
        } else {
            int head = n - 4;
            for (int i = 0; i < head; i += 3) {
                if (i > 0) {
                    out.append(' ');
                }
                out.append(digits, i, Math.min(i + 3, head));
            }
            out.append('-').append(digits.substring(head));
        }
        return out.toString();
    }
}
