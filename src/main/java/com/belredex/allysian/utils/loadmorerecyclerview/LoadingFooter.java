package com.belredex.allysian.utils.loadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer of a list that loads more pages; State says what it shows: a spinner while the next
 * page loads, a line at the end, a retry line after a failed load, and nothing otherwise.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        /** Nothing more is being loaded. */
        Normal,
        /** All pages are loaded. */
        TheEnd,
        /** The next page is loading. */
        Loading,
        /** Loading the next page failed. */
        NetWorkError
    }

    private State state = State.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State status) {
        state = status;
        switch (status) {
            case Loading:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                break;
            case TheEnd:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("\u2014");
                break;
            case NetWorkError:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("\u21bb");
                break;
            case Normal:
            default:
                setVisibility(View.GONE);
                break;
        }
    }
}
