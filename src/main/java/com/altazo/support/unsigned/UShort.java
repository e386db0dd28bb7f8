package com.altazo.support.unsigned;

/**
 * An unsigned 16-bit number (0 .. 65535). Signed short inputs are read as their unsigned bit
 * pattern (e.g. (byte) -1 is 255 as a UByte); other inputs must be within range.
 */
public final class UShort extends UNumber implements Comparable<UShort> {

    private static final long serialVersionUID = 1L;

    public static final long MIN_VALUE = 0L;
    public static final long MAX_VALUE = 65535L;

    private final long value;

    private UShort(long value) {
        this.value = value;
    }

    private static long check(long value) {
        if (value < MIN_VALUE || value > MAX_VALUE) {
            throw new NumberFormatException("Value is out of range : " + value);
        }
        return value;
    }

    public static UShort valueOf(String value) throws NumberFormatException {
        return new UShort(check(Long.parseLong(value)));
    }

    public static UShort valueOf(short value) {
        return new UShort(value & 0xFFFFL);
    }

    public static UShort valueOf(int value) throws NumberFormatException {
        return new UShort(check(value));
    }

    public static UShort valueOf(long value) throws NumberFormatException {
        return new UShort(check(value));
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public int compareTo(UShort o) {
        return Long.compare(value, o.value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UShort && (((UShort) obj).value == value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
