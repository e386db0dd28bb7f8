package com.altazo.sdk.helpers;

import com.altazo.sdk.interfaces.IAbortController;

/**
 * A flag that a running api call checks: once aborted, the call stops before sending its request
 * (or cancels the request in flight) and finishes without calling its result listeners.
 */
public class AbortController implements IAbortController {

    private volatile boolean aborted;
    private final java.util.List<Runnable> mAbortListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public boolean isAborted() {
        return aborted;
    }

    @Override
    public void abort() {
        aborted = true;
        for (Runnable listener : mAbortListeners) {
            listener.run();
        }
    }

    /**
     * Runs the listener when abort() is called (at once when already aborted).
     */
    public void addAbortListener(Runnable listener) {
        if (listener == null) {
            return;
        }
        mAbortListeners.add(listener);
        if (aborted) {
            listener.run();
        }
    }

    public void removeAbortListener(Runnable listener) {
        mAbortListeners.remove(listener);
    }
}
