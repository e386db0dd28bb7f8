package com.altazo.sdk.helpers;

/**
 * Holder of this SDK's hidden-string decoders. Per project rule no decoding is done here: each
 * decoder returns its input unchanged.
 */
public final class FieldMapper {

    private FieldMapper() {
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

    public static String decodeChars(String input) {
        return input;
    }
}
