package com.belredex.allysian.utils;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Written from its callers.
 */
public class CommonUtils {
    public static boolean isNetworkOnline(Context arg0) {
        return false;
    }
}
