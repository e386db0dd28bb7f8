package com.belredex.allysian.ui.home;

import android.content.Context;

/** Sizes of the device's screen. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
