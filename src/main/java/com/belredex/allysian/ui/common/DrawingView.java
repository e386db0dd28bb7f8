package com.belredex.allysian.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent layer over the camera preview that draws the focus frame where the user touched.
 */
public class DrawingView extends View {

    private final Paint paint = new Paint();
    private Rect focusArea;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
    }

    /** Shows the frame (null hides it). */
    public void setFocusArea(Rect focusArea) {
        this.focusArea = focusArea;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusArea != null) {
            canvas.drawRect(focusArea, paint);
        }
    }
}
