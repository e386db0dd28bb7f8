package com.belredex.allysian.ui.challenges.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ChannelDetail;

/**
 * The header row of the challenge details list: title, summary, follow button and follower
 * count of the challenge, and the segmented filter (all, pending, approved, featured, rejected,
 * mine) of its submissions. The empty view of the list lives here too, so it scrolls with it.
 */
public class ChallengeDetailsHeaderLayout extends LinearLayout {

    public ChallengeSegmentedGroup segmentedGroup;
    private TextView tvTitle;
    private TextView tvSummary;
    private TextView tvFollow;
    private TextView tvFollowers;
    private ChannelDetail challenge;
    private OnFollowClickListener followClickListener;

    public ChallengeDetailsHeaderLayout(Context context) {
        super(context);
    }

    public ChallengeDetailsHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = findViewById(R.id.txtTitleChallenge);
        tvSummary = findViewById(R.id.txtSummaryChallenge);
        tvFollow = findViewById(R.id.txtFollowChallenge);
        tvFollowers = findViewById(R.id.txtFollowersChallenge);
        segmentedGroup = findViewById(R.id.segmentedGroupChallenge);
        tvFollow.setOnClickListener(v -> {
            // Clicks are dropped until both setData and setOnFollowListener have run.
            if (challenge != null && followClickListener != null) {
                followClickListener.onFollowClicked();
            }
        });
    }

    public void setData(ChannelDetail channel) {
        this.challenge = channel;
        tvTitle.setText(channel.title);
        tvTitle.setVisibility(channel.hide_title ? GONE : VISIBLE);
        tvSummary.setText(channel.summary);
        tvFollow.setText(channel.followed ? R.string.btn_following : R.string.btn_follow);
        tvFollowers.setText(getContext().getString(R.string.txt_subscribers, channel.follower_count));
    }

    public void hideTitle(boolean isHide) {
        ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
        params.height = isHide ? 0 : LayoutParams.WRAP_CONTENT;
        tvTitle.setLayoutParams(params);
        tvTitle.setVisibility(isHide ? GONE : VISIBLE);
    }

    public void hideFollowers(boolean isHide) {
        tvFollow.setVisibility(isHide ? GONE : VISIBLE);
        tvFollowers.setVisibility(isHide ? GONE : VISIBLE);
    }

    public void setOnFollowListener(OnFollowClickListener listener) {
        this.followClickListener = listener;
    }

    public void setOnFilterListener(ChallengeSegmentedGroup.OnFilterClickListener listener) {
        segmentedGroup.setOnFilterClickListener(listener);
    }

    public interface OnFollowClickListener {
        void onFollowClicked();
    }
}
