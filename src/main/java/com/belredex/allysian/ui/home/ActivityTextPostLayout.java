package com.belredex.allysian.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.createpost.CreatePostActivity;

/**
 * The text-post prompt at the top of an activity wall ("share something"): a tap opens the post
 * composer.
 */
public class ActivityTextPostLayout extends LinearLayout {

    public ActivityTextPostLayout(Context context) {
        super(context);
        init();
    }

    public ActivityTextPostLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView prompt = new TextView(getContext());
        prompt.setText(R.string.activity_text_post_prompt);
        addView(prompt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setOnClickListener(v -> CreatePostActivity.start(getContext()));
    }
}
