package com.belredex.allysian.ui.home.contests.voting;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The selfie contest's countdown bar: the time left, counting down each second; when it runs out
 * the listener is told.
 */
public class CountDownLayout extends LinearLayout {

    private final TextView tvTime;
    private CountDownTimer timer;
    private VotingContestActivityPresenter.ListenerCountDown listenerCountDown;

    public CountDownLayout(Context context) {
        this(context, null);
    }

    public CountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        tvTime = new TextView(context);
        addView(tvTime);
    }

    /** Starts counting down from the given seconds left. */
    public void initCountDownTime(long remainingSeconds) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(TimeUnit.SECONDS.toMillis(Math.max(0, remainingSeconds)), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d:%02d",
                        s / 86400, (s % 86400) / 3600, (s % 3600) / 60, s % 60));
            }

            @Override
            public void onFinish() {
                tvTime.setText("00:00:00:00");
                if (listenerCountDown != null) {
                    listenerCountDown.stopCountDown();
                }
            }
        };
        timer.start();
    }

    public void setListenerCountDown(VotingContestActivityPresenter.ListenerCountDown listenerCountDown) {
        this.listenerCountDown = listenerCountDown;
    }

    public void setTextColor(int color) {
        tvTime.setTextColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
