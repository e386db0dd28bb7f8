package com.belredex.allysian.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An avatar image cut to a circle.
 */
public class CirclePhoto extends AppCompatImageView {

    public CirclePhoto(Context context) {
        super(context);
        init();
    }

    public CirclePhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePhoto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
