package com.belredex.allysian.utils.downloadimage;

import android.widget.ImageView;
import com.belredex.allysian.utils.listener.CallBackLoadImage;

/**
 * Written from its callers.
 */
public class ImageLoader {
    public void DisplayImage(String arg0, ImageView arg1, float arg2, int arg3, int arg4, Object arg5, Object arg6) {
    }

    public void clearCache() {
    }

    public void DisplayImage(String arg0, ImageView arg1, float arg2, int arg3, int arg4, CallBackLoadImage arg5) {
    }
}
