package com.belredex.allysian.ui.createpost;

import android.graphics.Color;

import java.util.Locale;
import java.util.Random;

/**
 * Colour helpers of the text-post backgrounds: random opaque colours, the readable text colour
 * for a background (black or white by luminance), and "#RRGGBB" strings.
 */
public final class eColor {

    private static final Random RANDOM = new Random();

    private eColor() {
    }

    /** An opaque colour with random red, green and blue. */
    public static int randomColorInt() {
        return Color.argb(0xFF, RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
    }

    /** Black on light colours and white on dark ones, so text stays readable on the background. */
    public static int invertColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255d;
        return luminance > 0.5 ? Color.argb(0xFF, 0, 0, 0) : Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
    }

    /** The colour as "#RRGGBB". */
    public static String colorString(int color) {
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }
}
