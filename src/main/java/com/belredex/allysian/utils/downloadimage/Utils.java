package com.belredex.allysian.utils.downloadimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import com.belredex.allysian.data.entities.ActivityItem;

/**
 * Written from its callers.
 */
public class Utils {
    public static Object getImageUri(Context arg0, Bitmap arg1, String arg2) {
        return null;
    }

    public static void saveImageToLocal(Activity arg0, ActivityItem arg1) {
    }
}
