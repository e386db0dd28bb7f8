package com.belredex.allysian.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view (the screen behind a dialog) under a tinting overlay
 * colour. The blur is made by drawing the view into a small bitmap and scaling it back up with
 * filtering.
 */
public class BlurringView extends View {

    private static final int DOWNSAMPLE_FACTOR = 8;

    private View blurredView;
    private int overlayColor = Color.argb(0xAA, 0xFF, 0xFF, 0xFF);
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect destination = new Rect();

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    public void setOverlayColor(int color) {
        this.overlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && blurredView != this && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            int width = Math.max(1, blurredView.getWidth() / DOWNSAMPLE_FACTOR);
            int height = Math.max(1, blurredView.getHeight() / DOWNSAMPLE_FACTOR);
            if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(bitmap);
            }
            bitmap.eraseColor(Color.TRANSPARENT);
            bitmapCanvas.save();
            // The blurred view is drawn from its own origin, offset by where this view sits over it.
            bitmapCanvas.translate(-(getX() - blurredView.getX()) / DOWNSAMPLE_FACTOR,
                    -(getY() - blurredView.getY()) / DOWNSAMPLE_FACTOR);
            bitmapCanvas.scale(1f / DOWNSAMPLE_FACTOR, 1f / DOWNSAMPLE_FACTOR);
            blurredView.draw(bitmapCanvas);
            bitmapCanvas.restore();
            destination.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, null, destination, paint);
        }
        canvas.drawColor(overlayColor);
    }
}
