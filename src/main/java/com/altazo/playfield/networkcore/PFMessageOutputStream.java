/*
 * Wraps an OutputStream so it can be passed around as a message sink, with equality, hashing and
 * validity all based on the wrapped stream alone.
 */
package com.altazo.playfield.networkcore;

import java.io.OutputStream;

public class PFMessageOutputStream {

    private OutputStream mOutputStream;

    public PFMessageOutputStream(OutputStream out) {
        mOutputStream = out;
    }

    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(PFLog.g(""));
        sb.append(mOutputStream);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PFMessageOutputStream that = (PFMessageOutputStream) o;

        // Equal when both wrap equal streams or both hold null, so two wrappers built with null
        // are equal.
        return mOutputStream != null ? mOutputStream.equals(that.mOutputStream)
                : that.mOutputStream == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null stream, so equal null wrappers also hash alike.
        return mOutputStream != null ? mOutputStream.hashCode() : 0;
    }

    public boolean isValid(){
        // True whenever a non-null stream was passed in; it says nothing about whether writes will
        // succeed.
        return mOutputStream != null;
    }

    // Decodes a string stored in encoded form
    public static String g(String s) {
        // Uses the same pairwise walk from the end as the other g methods, but with 7 for the last
        // character and 0xe for the one before it, alternating down to index 0.
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int next = i - 1;
            chars[i] = (char) (charAt ^ 7);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 0xe);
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
