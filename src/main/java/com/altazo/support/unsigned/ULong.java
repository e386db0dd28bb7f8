package com.altazo.support.unsigned;

import java.math.BigInteger;

/**
 * An unsigned 64-bit number (0 .. 2^64-1). A signed long input is read as its unsigned bit pattern.
 */
public final class ULong extends UNumber implements Comparable<ULong> {

    private static final long serialVersionUID = 1L;

    public static final BigInteger MAX_VALUE = new BigInteger("18446744073709551615");

    private final long value;

    private ULong(long value) {
        this.value = value;
    }

    public static ULong valueOf(String value) throws NumberFormatException {
        return valueOf(new BigInteger(value));
    }

    public static ULong valueOf(long value) {
        return new ULong(value);
    }

    public static ULong valueOf(BigInteger value) throws NumberFormatException {
        if (value.signum() < 0 || value.compareTo(MAX_VALUE) > 0) {
            throw new NumberFormatException("Value is out of range : " + value);
        }
        return new ULong(value.longValue());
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
        return toBigInteger().floatValue();
    }

    @Override
    public double doubleValue() {
        return toBigInteger().doubleValue();
    }

    @Override
    public BigInteger toBigInteger() {
        return new BigInteger(Long.toUnsignedString(value));
    }

    @Override
    public int compareTo(ULong o) {
        return Long.compareUnsigned(value, o.value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ULong && ((ULong) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(value);
    }
}
