/*
 * Named boolean checks that compare a View's visibility with VISIBLE, INVISIBLE or GONE.
 */
package com.altazo.common.help;

import android.view.View;

public class ViewHelp {

    public static boolean isGone(View view) {
        return view.getVisibility() == View.GONE;
    }

    public static boolean isInvisible(View view) {
        return view.getVisibility() == View.INVISIBLE;
    }

    public static boolean isNotGone(View view) {
        return view.getVisibility() != View.GONE;
    }

    public static boolean isNotInvisible(View view) {
        return view.getVisibility() != View.INVISIBLE;
    }

    /**
     * True for both INVISIBLE and GONE, whereas isNotGone and isNotInvisible each exclude only one
     * state.
     */
    public static boolean isNotVisible(View view) {
        return view.getVisibility() != View.VISIBLE;
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
