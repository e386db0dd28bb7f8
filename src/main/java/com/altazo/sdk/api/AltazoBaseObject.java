package com.altazo.sdk.api;

public class AltazoBaseObject {
    public final static String api_ = "api/";
    public final static String EndpointHit = "EndpointHit";

    public final static String TAG_SEPARATOR = ": ";

    protected String TAG = "AltazoBaseObject";

    // XORs characters from the end with an alternating two-value key
    public static String decodeString(String input) {
        int length = input.length();
        char[] ret = new char[length];
        int i = length - 1;
        while (i >= 0) {
            // Same backward alternating XOR as in the other classes, but with this class's key
            // pair.
            ret[i] = (char) (input.charAt(i) ^ 0x59);
            int prev = i - 1;
            if (prev < 0) {
                break;
            }
            ret[prev] = (char) (input.charAt(prev) ^ 0x23);
            i = prev - 1;
        }

        return new String(ret);
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String B(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String g(String input) {
        return input;
    }
}
