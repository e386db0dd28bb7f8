package com.belredex.allysian.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A profile row showing the user's streak count. */
public class StreakLayout extends LinearLayout {

    private final TextView tvCount;

    public StreakLayout(Context context) {
        this(context, null);
    }

    public StreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvCount = new TextView(context);
        addView(tvCount);
    }

    public void setStreakCount(int count) {
        tvCount.setText(String.valueOf(count));
    }
}
