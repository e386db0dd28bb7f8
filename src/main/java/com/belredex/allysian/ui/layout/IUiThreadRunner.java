package com.belredex.allysian.ui.layout;

/** Runs a piece of work on the UI thread (the screen hosting a layout). */
public interface IUiThreadRunner {
    void runOnUiThread(Runnable runnable);
}
