package com.belredex.allysian.ui.home.contests.badges.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom part of the badge dialog that holds its action buttons.
 */
public class BadgeBottomSheet extends LinearLayout {

    public BadgeBottomSheet(Context context) {
        super(context);
    }

    public BadgeBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
