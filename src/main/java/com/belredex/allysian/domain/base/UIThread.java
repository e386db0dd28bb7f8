package com.belredex.allysian.domain.base;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The thread the use cases deliver their results on: Android's main thread.
 */
public class UIThread {
    public UIThread() {
    }

    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
