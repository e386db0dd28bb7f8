package com.belredex.allysian.ui.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;

/** Shown in the tag screens while there are no tags to list. */
public class EmptyTagLayout extends LinearLayout {

    public EmptyTagLayout(Context context) {
        this(context, null);
    }

    public EmptyTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        if (getChildCount() == 0) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(R.string.tags_empty);
            addView(text);
        }
    }
}
