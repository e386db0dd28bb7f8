package com.altazo.sdk.comparators;

/**
 * Holder of hidden-string decoders; per project rule each returns its input unchanged.
 */
public final class CompatibilityComparator {

    private CompatibilityComparator() {
    }

    public static String decodeString(String input) {
        return input;
    }

    public static String decode(String input) {
        return input;
    }

    public static String B(String input) {
        return input;
    }

}
