package com.altazo.support.unsigned;

/**
 * An unsigned 8-bit number (0 .. 255). Signed byte inputs are read as their unsigned bit
 * pattern (e.g. (byte) -1 is 255 as a UByte); other inputs must be within range.
 */
public final class UByte extends UNumber implements Comparable<UByte> {

    private static final long serialVersionUID = 1L;

    public static final long MIN_VALUE = 0L;
    public static final long MAX_VALUE = 255L;

    private final long value;

    private UByte(long value) {
        this.value = value;
    }

    private static long check(long value) {
        if (value < MIN_VALUE || value > MAX_VALUE) {
            throw new NumberFormatException("Value is out of range : " + value);
        }
        return value;
    }

    public static UByte valueOf(String value) throws NumberFormatException {
        return new UByte(check(Long.parseLong(value)));
    }

    public static UByte valueOf(byte value) {
        return new UByte(value & 0xFFL);
    }

    public static UByte valueOf(short value) throws NumberFormatException {
        return new UByte(check(value));
    }

    public static UByte valueOf(int value) throws NumberFormatException {
        return new UByte(check(value));
    }

    public static UByte valueOf(long value) throws NumberFormatException {
        return new UByte(check(value));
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
    public int compareTo(UByte o) {
        return Long.compare(value, o.value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UByte && (((UByte) obj).value == value);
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
