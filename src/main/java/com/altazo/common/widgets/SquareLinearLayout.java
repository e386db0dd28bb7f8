package com.altazo.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that measures itself square, using the smaller of the two offered sizes.
 */
public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Use the smallest dimension; a side with no bound (e.g. the height inside a vertical
        // list) offers no size, so the other side is used, and with no bound on either side the
        // content's size is kept.
        boolean widthFree = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        boolean heightFree = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        if (widthFree && heightFree) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (widthFree || !heightFree && width > height)
            width = height;

        // Both sides get the smaller size, so an offer of 300 by 200 becomes 200 by 200 and
        // children are measured within that square.
        int squareSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(squareSpec, squareSpec);
    }
}
