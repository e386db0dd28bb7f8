package com.belredex.allysian.utils.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belredex.allysian.utils.downloadimage.ImageLoader;

/**
 * Written from its callers.
 * ImageLoader listener that shows the loaded bitmap in its image view and hides the progress.
 */
public class CallBackLoadImage implements ImageLoader.OnLoadListener {
    private final ProgressBar progressBar;
    private final ImageView imageView;

    public CallBackLoadImage() {
        this(null, null);
    }

    public CallBackLoadImage(ProgressBar progressBar, ImageView imageView) {
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
