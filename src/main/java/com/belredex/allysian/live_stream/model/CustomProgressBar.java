package com.belredex.allysian.live_stream.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar that shows a percentage (0-100) filled with a gradient between two colours
 * (the paid chat's colours), on a light track with rounded ends.
 */
public class CustomProgressBar extends View {
    private int value;
    private int startColor = Color.GRAY;
    private int endColor = Color.GRAY;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.argb(60, 255, 255, 255));
    }

    /**
     * @param startColor the colour at the left end ("#rrggbb"); a bad value keeps the current one
     * @param endColor   the colour at the right end
     */
    public void setColors(String startColor, String endColor) {
        this.startColor = parse(startColor, this.startColor);
        this.endColor = parse(endColor, this.endColor);
        invalidate();
    }

    /** @param value the filled percentage, kept within 0..100 */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float filled = width * value / 100f;
        if (filled > 0) {
            barPaint.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
            rect.set(0, 0, filled, height);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
    }

    private static int parse(String color, int fallback) {
        if (color == null || color.isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
