package com.belredex.allysian.ui.home.contests.challenge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;

/** The steps list header: the challenge's title and how many of its steps are done. */
public class HeaderStep extends LinearLayout {

    private TextView tvTitle;
    private TextView tvProcess;
    private ProgressBar pbProcess;

    public HeaderStep(Context context) {
        super(context);
    }

    public HeaderStep(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderStep(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = findViewById(R.id.tvHeaderStepTitle);
        tvProcess = findViewById(R.id.tvHeaderStepProcess);
        pbProcess = findViewById(R.id.pbHeaderStepProcess);
    }

    public void showData(ChallengeCompletion challengeCompletion) {
        if (challengeCompletion == null) {
            return;
        }
        tvTitle.setText(challengeCompletion.title != null ? challengeCompletion.title : "");
    }

    /** Shows the number of completed steps. */
    public void setProcess(int completedSteps) {
        tvProcess.setText(getContext().getString(R.string.challenge_steps_completed, completedSteps));
        pbProcess.setProgress(completedSteps);
    }

    /** The title takes the white label's link colour. */
    public void setColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            tvTitle.setTextColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
        } catch (IllegalArgumentException ignored) {
            // a colour in another form keeps the default
        }
    }

    /** Sets the header's height (0 collapses it, WRAP_CONTENT shows it). */
    public void setLayoutParams(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        setLayoutParams(params);
    }

    public void clear() {
        tvTitle.setText("");
        tvProcess.setText("");
        pbProcess.setProgress(0);
    }
}
