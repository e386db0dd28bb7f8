package com.belredex.allysian.utils;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;

public class CommonUtils {
    /** Whether the device has a connected network that reaches the internet. */
    public static boolean isNetworkOnline(Context context) {
        return com.altazo.common.help.ConnectionHelp.isNetworkConnected(context);
    }
}
