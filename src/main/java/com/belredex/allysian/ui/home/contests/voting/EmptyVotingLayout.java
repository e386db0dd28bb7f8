package com.belredex.allysian.ui.home.contests.voting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;

/** Shown instead of a voting list while the contest has no photos. */
public class EmptyVotingLayout extends LinearLayout {

    public EmptyVotingLayout(Context context) {
        this(context, null);
    }

    public EmptyVotingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(R.string.voting_no_photos);
        text.setGravity(Gravity.CENTER);
        addView(text);
    }
}
