package com.altazo.common.help;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathHelp {

    // Clamps the subject value into the [lower, upper] range.

    // Byte lower bound: -128 (-0x80);
    // Byte upper bound: 127 (0x7F);

    // Short lower bound: -32768 (-0x8000);
    // Short upper bound: 32767 (0x7FFF);

    // Integer lower bound: -2147483648 (-0x80000000);
    // Integer upper bound: 2147483647 (0x7FFFFFFF);

    public static int ensureRange(int subject, int lower, int upper) {
        // Assumes lower <= upper; if lower exceeds upper, the result is always lower. Example:
        // ensureRange(15, 0, 10) gives 10, and ensureRange(-3, 0, 10) gives 0.
        return Math.max(Math.min(subject, upper), lower);
    }

    // Long lower bound: -9223372036854775808 (-0x8000000000000000);
    // Long upper bound: 9223372036854775807 (0x7FFFFFFFFFFFFFFF);

    public static long ensureRange(long subject, long lower, long upper) {
        return Math.max(Math.min(subject, upper), lower);
    }

    public static double ensureRange(double subject, double lower, double upper) {
        // A NaN in subject or either bound gives NaN, because Math.min and Math.max both return
        // NaN when either argument is NaN.
        return Math.max(Math.min(subject, upper), lower);
    }

    public static float ensureRange(float subject, float lower, float upper) {
        return Math.max(Math.min(subject, upper), lower);
    }

    public static short ensureRange(short subject, short lower, short upper) {
        // The arithmetic is done on ints, and the result is cast back. The cast cannot truncate,
        // because the result always equals one of the three short arguments.
        return (short) Math.max(Math.min(subject, upper), lower);
    }

    public static byte ensureRange(byte subject, byte lower, byte upper) {
        return (byte) Math.max(Math.min(subject, upper), lower);
    }

    public static Double round(double value, int decimalPlaces) {
        if (decimalPlaces < 0) throw new IllegalArgumentException();

        // The BigDecimal(double) constructor keeps the exact binary value, so 2.675 is really
        // 2.67499999... and round(2.675, 2) gives 2.67, not 2.68.
        BigDecimal bd = new BigDecimal(value);
        // Ties are rounded away from zero, so round(-1.25, 1) gives -1.3. Passing NaN or an
        // infinity throws NumberFormatException at the BigDecimal constructor.
        bd = bd.setScale(decimalPlaces, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Returns the value of the {@code long} argument;
     * throwing an exception if the value overflows an {@code int}.
     *
     * @param value the long value
     * @return the argument as an int
     * @throws ArithmeticException if the {@code argument} overflows an int
     */

    public static int toIntExact(long value) {
        // The cast keeps only the low 32 bits. The comparison widens ivalue back to long, so any
        // value outside the int range will differ and throw. Example: 2147483648L casts to
        // -2147483648.
        int ivalue = (int) value;
        if (ivalue != value) {
            throw new ArithmeticException("integer overflow");
        }
        return ivalue;
    }

    /**
     * Based on arithmetic comparison, identifies if a value exists between the
     * lower and upper bounds
     */

    public static boolean inRange(byte value, byte lower, byte upper) {
        if (value >= lower && value <= upper) return true;
        return false;
    }

    /**
     * Based on arithmetic comparison, identifies if a value exists between the
     * lower and upper bounds
     */


    public static boolean inRange(double value, double lower, double upper) {
        // Both ends are inclusive. A NaN value or bound makes every comparison false, so the
        // result is false.
        if (value >= lower && value <= upper) return true;
        return false;
    }

    /**
     * Based on arithmetic comparison, identifies if a value exists between the
     * lower and upper bounds
     */

    public static boolean inRange(float value, float lower, float upper) {
        if (value >= lower && value <= upper) return true;
        return false;
    }

    /**
     * Based on arithmetic comparison, identifies if a value exists between the
     * lower and upper bounds
     */

    public static boolean inRange(int value, int lower, int upper) {
        if (value >= lower && value <= upper) return true;
        return false;
    }

    /**
     * Based on arithmetic comparison, identifies if a value exists between the
     * lower and upper bounds
     */

    public static boolean inRange(long value, long lower, long upper) {
        if (value >= lower && value <= upper) return true;
        return false;
    }

    /**
     * Based on arithmetic comparison, identifies if a value exists between the
     * lower and upper bounds
     */

    public static boolean inRange(short value, short lower, short upper) {
        if (value >= lower && value <= upper) return true;
        return false;
    }

}
