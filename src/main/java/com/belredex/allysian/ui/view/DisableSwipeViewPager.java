package com.belredex.allysian.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off, so that pages change only from code.
 */
public class DisableSwipeViewPager extends ViewPager {

    private boolean pagingEnabled = true;
    private boolean noResizing = false;
    private boolean resizeForCurrentItemOnly = false;

    public DisableSwipeViewPager(Context context) {
        super(context);
    }

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    /**
     * With no resizing the pager keeps its own measured height; otherwise, in a wrap_content
     * parent, it takes the height of its tallest page.
     */
    public void setNoResizing(boolean noResizing) {
        this.noResizing = noResizing;
        requestLayout();
    }

    /** When wrapping its height, the pager takes the current page's height rather than the tallest. */
    public void setResizeForCurrentItemOnly(boolean resizeForCurrentItemOnly) {
        this.resizeForCurrentItemOnly = resizeForCurrentItemOnly;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!noResizing && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                if (resizeForCurrentItemOnly && i != getCurrentItem()) {
                    continue;
                }
                android.view.View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
