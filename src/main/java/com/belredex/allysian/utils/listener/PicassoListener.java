package com.belredex.allysian.utils.listener;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Written from its callers.
 * Picasso load callback of a zoomable image: hides the progress bar when the load ends.
 */
public class PicassoListener implements Callback {
    private final ImageViewTouch imageView;
    private final ProgressBar progressBar;

    public PicassoListener() {
        this(null, null);
    }

    public PicassoListener(ImageViewTouch imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
