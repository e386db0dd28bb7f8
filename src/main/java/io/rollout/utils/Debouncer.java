package io.rollout.utils;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Written from its callers.
 */
public class Debouncer {
    public Debouncer() {
    }

    public Debouncer(Object arg0, Object arg1, ScheduledExecutorService arg2) {
    }
}
