package com.belredex.allysian.utils.listener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Written from its callers.
 * Glide request listener that hides the given progress bar when the image is loaded or failed.
 */
public class GlideListener implements RequestListener<Drawable> {
    private final ProgressBar progressBar;

    public GlideListener() {
        this(null);
    }

    public GlideListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideProgress();
        return false;
    }
}
