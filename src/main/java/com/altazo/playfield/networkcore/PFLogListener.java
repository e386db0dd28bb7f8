package com.altazo.playfield.networkcore;

public abstract class PFLogListener {

    public abstract void onLogMessage(String message, Throwable t, int level);

    // Decodes a string stored in encoded form
    public static String g(String s) {
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int next = i - 1;
            chars[i] = (char) (charAt ^ 0x2b);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 0x4a);
        }
        return new String(chars);
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decodeString(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String flipXorChars(String input) {
        return input;
    }
}
