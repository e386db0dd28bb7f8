package com.belredex.allysian.ui.home.contests.appsharing;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;
import com.bumptech.glide.Glide;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The home feed's app-sharing contest header: the running contest's banner and message with a
 * countdown of its remaining time, or the winner banner once the contest closed.
 */
public class SharingContestLayout extends LinearLayout {

    private TextView tvTitle;
    private TextView tvCountdown;
    private ProgressBar progressBar;
    private ImageView ivBanner;
    private CountDownTimer countDownTimer;
    private ViralityContest viralityContest;

    public SharingContestLayout(Context context) {
        super(context);
    }

    public SharingContestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SharingContestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = findViewById(R.id.tvSharingContestTitle);
        tvCountdown = findViewById(R.id.tvSharingContestCountdown);
        progressBar = findViewById(R.id.pbSharingContest);
        ivBanner = findViewById(R.id.ivSharingContestBanner);
    }

    public void setVisibilityLayout(int visibility) {
        setVisibility(visibility);
    }

    public void showLoadingUi() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoadingUi() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    /** Shows the running contest; the countdown starts again from its remaining seconds. */
    public void showAppShareContestUI(ViralityContest contest, boolean isRefresh) {
        this.viralityContest = contest;
        if (contest == null) {
            return;
        }
        if (tvTitle != null) tvTitle.setText(contest.active_popup_message != null ? contest.active_popup_message : "");
        loadBanner(contest);
        if (isRefresh || countDownTimer == null) {
            startCountDown(contest.remaining_time);
        }
    }

    /** The contest closed: the countdown stops and the banner shows the result. */
    public void showWinnerBanner(ViralityContest contest) {
        stopCountDownTimer();
        this.viralityContest = contest;
        if (contest == null) {
            return;
        }
        loadBanner(contest);
        if (tvCountdown != null) tvCountdown.setText(R.string.sharing_contest_closed);
    }

    public ViralityContest getViralityContest() {
        return viralityContest;
    }

    public void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** Leaves the list: the timer stops and the contest is forgotten. */
    public void remove() {
        stopCountDownTimer();
        viralityContest = null;
        setVisibility(View.GONE);
    }

    private void loadBanner(ViralityContest contest) {
        if (ivBanner == null) return;
        if (!TextUtils.isEmpty(contest.contest_banner_path)) {
            String url = contest.contest_banner_path + (contest.contest_banner_name != null ? contest.contest_banner_name : "");
            ivBanner.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(url).into(ivBanner);
        } else {
            ivBanner.setVisibility(View.GONE);
        }
    }

    private void startCountDown(long remainingSeconds) {
        stopCountDownTimer();
        if (remainingSeconds <= 0) {
            if (tvCountdown != null) tvCountdown.setText("");
            return;
        }
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(remainingSeconds), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                if (tvCountdown != null) {
                    tvCountdown.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60));
                }
            }

            @Override
            public void onFinish() {
                if (tvCountdown != null) tvCountdown.setText("");
            }
        };
        countDownTimer.start();
    }
}
