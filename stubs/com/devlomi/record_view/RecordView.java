// Stand-in for com.devlomi.record_view.RecordView (record-view library, not served), written from this
// project's calls: setOnRecordListener. While the linked RecordButton is held it shows a running timer
// and "slide to cancel"; it reports start, cancel (slid left), finish and too-short recordings.
package com.devlomi.record_view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RecordView extends LinearLayout {

    private static final long MIN_RECORD_MILLIS = 1000;

    private final Chronometer timer;
    private final TextView slideToCancel;
    private OnRecordListener onRecordListener;
    private long startTime;
    private boolean recording;
    private float startX;
    private float cancelBound;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        timer = new Chronometer(context);
        timer.setTextColor(Color.RED);
        addView(timer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        slideToCancel = new TextView(context);
        slideToCancel.setText("< Slide to cancel");
        slideToCancel.setGravity(Gravity.CENTER);
        addView(slideToCancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setVisibility(GONE);
        cancelBound = 130 * getResources().getDisplayMetrics().density;
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    void onActionDown(float rawX) {
        recording = true;
        startX = rawX;
        startTime = System.currentTimeMillis();
        setVisibility(VISIBLE);
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        if (onRecordListener != null) {
            onRecordListener.onStart();
        }
    }

    void onActionMove(float rawX) {
        if (recording && startX - rawX > cancelBound) {
            recording = false;
            stop();
            if (onRecordListener != null) {
                onRecordListener.onCancel();
            }
        }
    }

    void onActionUp() {
        if (!recording) {
            return;
        }
        recording = false;
        long elapsed = System.currentTimeMillis() - startTime;
        stop();
        if (onRecordListener == null) {
            return;
        }
        if (elapsed < MIN_RECORD_MILLIS) {
            onRecordListener.onLessThanSecond();
        } else {
            onRecordListener.onFinish(elapsed, false);
        }
    }

    private void stop() {
        timer.stop();
        setVisibility(GONE);
    }
}
