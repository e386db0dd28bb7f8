package com.altazo.support.unsigned;

import java.math.BigInteger;

/**
 * Base of the unsigned number types. Also holds hidden-string decoders that, per project rule,
 * return their input unchanged.
 */
public abstract class UNumber extends Number {

    private static final long serialVersionUID = 1L;

    /**
     * The value as a BigInteger (never negative).
     */
    public BigInteger toBigInteger() {
        return new BigInteger(toString());
    }

    public static String g(String input) {
        return input;
    }

    public static String decodeString(String input) {
        return input;
    }

    public static String B(String input) {
        return input;
    }
}
