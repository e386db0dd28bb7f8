package com.altazo.support.unsigned;

/**
 * An unsigned 32-bit number (0 .. 4294967295). Signed int inputs are read as their unsigned bit
 * pattern (e.g. (byte) -1 is 255 as a UByte); other inputs must be within range.
 */
public final class UInteger extends UNumber implements Comparable<UInteger> {

    private static final long serialVersionUID = 1L;

    public static final long MIN_VALUE = 0L;
    public static final long MAX_VALUE = 4294967295L;

    private final long value;

    private UInteger(long value) {
        this.value = value;
    }

    private static long check(long value) {
        if (value < MIN_VALUE || value > MAX_VALUE) {
            throw new NumberFormatException("Value is out of range : " + value);
        }
        return value;
    }

    public static UInteger valueOf(String value) throws NumberFormatException {
        return new UInteger(check(Long.parseLong(value)));
    }

    public static UInteger valueOf(int value) {
        return new UInteger(value & 0xFFFFFFFFL);
    }

    public static UInteger valueOf(long value) throws NumberFormatException {
        return new UInteger(check(value));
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
    public int compareTo(UInteger o) {
        return Long.compare(value, o.value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UInteger && (((UInteger) obj).value == value);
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
