package com.belredex.allysian.ui.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

/**
 * The camera preview surface: a touch shows the focus frame on the drawing layer (hidden again a
 * second later) and is passed to the listener, which focuses the camera there.
 */
public class PreviewSurfaceView extends SurfaceView {

    private static final int FOCUS_SIZE = 150;

    private TouchCameraCallback listener;
    private DrawingView drawingView;

    public PreviewSurfaceView(Context context) {
        super(context);
    }

    public PreviewSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(TouchCameraCallback listener) {
        this.listener = listener;
    }

    public void setDrawingView(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.getTouchCameraArea(event);
            }
            if (drawingView != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                drawingView.setFocusArea(new Rect(x - FOCUS_SIZE / 2, y - FOCUS_SIZE / 2,
                        x + FOCUS_SIZE / 2, y + FOCUS_SIZE / 2));
                postDelayed(() -> drawingView.setFocusArea(null), 1000);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
