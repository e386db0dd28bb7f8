/*
 * Wraps an InputStream together with an optional total byte count, so a reader can tell whether
 * the message length is known in advance. The length stays -1 when the one-argument constructor is
 * used, and isSizeKnown treats any value not above zero as unknown. Equality and hashing look only
 * at the wrapped stream.
 */
package com.altazo.playfield.networkcore;

import java.io.InputStream;

public class PFMessageInputStream {

    private InputStream mInputStream;
    /**
     * -1 marks an unknown length; new PFMessageInputStream(in) keeps -1, so isSizeKnown returns
     * false, and passing 0 to the other constructor also gives false.
     */
    private long mTotalByteLength = -1;

    public PFMessageInputStream(InputStream in, long totalByteLength) {
        mInputStream = in;
        mTotalByteLength = totalByteLength;
    }

    public PFMessageInputStream(InputStream in) {
        mInputStream = in;
    }

    public InputStream getInputStream() {
        return mInputStream;
    }

    public long getTotalByteLength() {
        return mTotalByteLength;
    }

    public boolean isSizeKnown() {
        return (mTotalByteLength > 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(PFLogListener.g(""));
        sb.append(mInputStream);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PFMessageInputStream that = (PFMessageInputStream) o;

        // Two wrappers over the same stream compare equal even when their total lengths differ,
        // matching hashCode, which also ignores the length.
        return mInputStream != null ? mInputStream.equals(that.mInputStream)
                : that.mInputStream == null;
    }

    @Override
    public int hashCode() {
        return mInputStream != null ? mInputStream.hashCode() : 0;
    }

    /**
     * Only checks that a stream was supplied, not whether it is open or readable.
     */
    public boolean isValid(){
        return mInputStream != null;
    }

    // Decodes a string stored in encoded form
    public static String g(String s) {
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int next = i - 1;
            chars[i] = (char) (charAt ^ 5);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 8);
        }
        return new String(chars);
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String flipXorChars(String input) {
        return input;
    }
}
