package com.belredex.allysian.ui.view.scaleandzoomphoto;

import android.graphics.Bitmap;

/**
 * The picture a ScaleAndZoomImageView shows.
 */
public final class ImageSource {

    private final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
