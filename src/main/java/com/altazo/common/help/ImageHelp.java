package com.altazo.common.help;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Image helpers: drawing a view to a bitmap, and the QR code implementation the application
 * installs (setQrCodeImplementation), which getInstance returns.
 */
public class ImageHelp {

    private static Object mQrCodeImplementation;

    public static void setQrCodeImplementation(Object implementation) {
        mQrCodeImplementation = implementation;
    }

    /** The QR code implementation set by the application, or null when none is set. */
    public static Object getInstance() {
        return mQrCodeImplementation;
    }

    /**
     * Draws the view, at its laid-out size, into a new bitmap; null when it has no size yet.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
