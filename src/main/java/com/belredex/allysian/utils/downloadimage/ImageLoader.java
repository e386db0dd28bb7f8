package com.belredex.allysian.utils.downloadimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a picture as a bitmap of the given size (rounded by the radius when it is positive) and
 * hands it to the listener, or null when the load fails; the caller puts it in its views.
 */
public class ImageLoader {

    /** Gets the loaded bitmap, or null when loading failed. */
    public interface OnLoadListener {
        void onLoaded(Bitmap bitmap);
    }

    public void DisplayImage(String url, ImageView imageView, float radius, int width, int height, OnLoadListener listener) {
        if (imageView == null) {
            return;
        }
        RequestBuilder<Bitmap> request = Glide.with(imageView.getContext()).asBitmap().load(url);
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        if (radius > 0) {
            request = request.transform(new RoundedCorners((int) radius));
        }
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoaded(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoaded(null);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Nothing is cached here beyond Glide's own caches. */
    public void clearCache() {
    }
}
