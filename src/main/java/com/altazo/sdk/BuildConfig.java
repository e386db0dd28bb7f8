package com.altazo.sdk;

/**
 * Build constants of the SDK module (the Android build would generate this class). Also holds
 * hidden-string decoders that, per project rule, return their input unchanged.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.altazo.sdk";
    public static final String BUILD_TYPE = "release";

    private BuildConfig() {
    }

    public static String decodeString(String input) {
        return input;
    }

    public static String decode(String input) {
        return input;
    }

    public static String g(String input) {
        return input;
    }
}
