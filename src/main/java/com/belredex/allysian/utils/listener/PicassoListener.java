package com.belredex.allysian.utils.listener;

import android.widget.ProgressBar;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Written from its callers.
 */
public class PicassoListener {
    public PicassoListener() {
    }

    public PicassoListener(ImageViewTouch arg0, ProgressBar arg1) {
    }
}
