// Stand-in for com.balysv.materialmenu.MaterialMenuDrawable (material-menu library, not served), written
// from this project's calls: MaterialMenuDrawable(Context, color, Stroke, scale, transformDuration),
// IconState, Stroke, animateIconState, setAnimationListener(Animator.AnimatorListener), setVisible.
// It draws the burger / arrow / X / check icon as three lines and animates between the shapes.
package com.balysv.materialmenu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

public class MaterialMenuDrawable extends Drawable {

    public enum IconState {
        BURGER, ARROW, X, CHECK
    }

    public enum Stroke {
        REGULAR(3), THIN(2), EXTRA_THIN(1);

        private final int strokeWidth;

        Stroke(int strokeWidth) {
            this.strokeWidth = strokeWidth;
        }
    }

    private static final float GRID = 24f;
    private static final int BASE_SIZE_DP = 40;

    // Three lines per state, each x1, y1, x2, y2 on a 24 x 24 grid.
    private static final float[][] BURGER = {{5, 8, 19, 8}, {5, 12, 19, 12}, {5, 16, 19, 16}};
    private static final float[][] ARROW = {{5, 12, 12, 5}, {5, 12, 19, 12}, {5, 12, 12, 19}};
    private static final float[][] X = {{6, 6, 18, 18}, {12, 12, 12, 12}, {6, 18, 18, 6}};
    private static final float[][] CHECK = {{5, 12, 10, 17}, {10, 17, 19, 7}, {10, 17, 10, 17}};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private final int transformDuration;

    private IconState fromState = IconState.BURGER;
    private IconState toState = IconState.BURGER;
    private float progress = 1f;
    private boolean visible = true;
    private ValueAnimator animator;
    private Animator.AnimatorListener animationListener;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke, int scale, int transformDuration) {
        float density = context.getResources().getDisplayMetrics().density;
        this.size = Math.round(BASE_SIZE_DP * density * Math.max(1, scale));
        this.transformDuration = transformDuration;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(stroke.strokeWidth * density * Math.max(1, scale));
    }

    private static float[][] lines(IconState state) {
        switch (state) {
            case ARROW:
                return ARROW;
            case X:
                return X;
            case CHECK:
                return CHECK;
            case BURGER:
            default:
                return BURGER;
        }
    }

    public void setAnimationListener(Animator.AnimatorListener listener) {
        this.animationListener = listener;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        invalidateSelf();
    }

    public void animateIconState(IconState state) {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        fromState = toState;
        toState = state;
        if (fromState == toState) {
            progress = 1f;
            invalidateSelf();
            return;
        }
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(transformDuration);
        animator.setInterpolator(new DecelerateInterpolator(3));
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidateSelf();
        });
        if (animationListener != null) {
            animator.addListener(animationListener);
        }
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        Rect b = getBounds();
        float side = Math.min(b.width(), b.height());
        float unit = side / GRID;
        float left = b.left + (b.width() - side) / 2f;
        float top = b.top + (b.height() - side) / 2f;
        float[][] from = lines(fromState);
        float[][] to = lines(toState);
        for (int i = 0; i < 3; i++) {
            float x1 = from[i][0] + (to[i][0] - from[i][0]) * progress;
            float y1 = from[i][1] + (to[i][1] - from[i][1]) * progress;
            float x2 = from[i][2] + (to[i][2] - from[i][2]) * progress;
            float y2 = from[i][3] + (to[i][3] - from[i][3]) * progress;
            if (x1 == x2 && y1 == y2) {
                continue;
            }
            canvas.drawLine(left + x1 * unit, top + y1 * unit, left + x2 * unit, top + y2 * unit, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
