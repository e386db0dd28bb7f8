package com.belredex.allysian.utils.listener;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Written from its callers.
 */
public class CallBackLoadImage {
    public CallBackLoadImage() {
    }

    public CallBackLoadImage(ProgressBar arg0, ImageView arg1) {
    }
}
