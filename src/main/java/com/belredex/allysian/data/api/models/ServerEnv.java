/*
 * Defines a fixed set of server environment constants, each holding a code, a display name, a base
 * URL, a color and a notification icon resource id. Two instances are equal when their codes
 * match, and toString gives the display name.
 */
package com.belredex.allysian.data.api.models;

import android.graphics.Color;

import com.belredex.allysian.R;

public class ServerEnv {

    public static final ServerEnv STAGE =
            new ServerEnv("STAGE", "Staging", "https://api-stage.example/", Color.parseColor("#00FF00"), R.drawable.ic_notification_stage);
    public static final ServerEnv DEV =
            new ServerEnv("DEV", "Development", "https://api-dev.example/", Color.parseColor("#FF0000"), R.drawable.ic_notification_dev);
    public static final ServerEnv LERPAL_STAGE =
            new ServerEnv("LERPAL_STAGE", "Partner Stage", "https://partner-stage.example/", Color.parseColor("#0000FF"), R.drawable.ic_notification_lerpal_stage);
    public static final ServerEnv PROD =
            new ServerEnv("PROD", "Production", "https://api-stage.example/", Color.TRANSPARENT, 0);

    public String code;
    public String name;
    public String url;
    public int color;
    public int iconResId;

    public ServerEnv(String code, String name, String url, int color, int iconResId) {
        this.code = code;
        this.name = name;
        this.url = url;
        this.color = color;
        this.iconResId = iconResId;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof ServerEnv)) return false;
        // Only code is compared, so two instances with the same code but different URLs or colors
        // count as equal.
        return ((ServerEnv) o).code.equals(code);
    }

    @Override
    public String toString() {
        return name;
    }
}
