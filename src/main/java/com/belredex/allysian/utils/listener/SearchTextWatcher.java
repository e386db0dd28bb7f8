package com.belredex.allysian.utils.listener;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of a search box: onSearch gets the text once typing has paused for the delay
 * (500 ms unless given), on the main thread.
 */
public abstract class SearchTextWatcher implements TextWatcher {
    private static final int DEFAULT_DELAY_MS = 500;

    private final int delayMs;
    private final Handler handler;
    private Runnable pending;

    public SearchTextWatcher(int delayMs, Looper looper) {
        this.delayMs = delayMs;
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public SearchTextWatcher() {
        this(DEFAULT_DELAY_MS, null);
    }

    public abstract void onSearch(String key);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        cancelTimer();
        final String key = s == null ? "" : s.toString();
        pending = () -> {
            pending = null;
            onSearch(key);
        };
        handler.postDelayed(pending, delayMs);
    }

    /** Drops a search that has not run yet; true when there was one. */
    public boolean cancelTimer() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
            return true;
        }
        return false;
    }
}
