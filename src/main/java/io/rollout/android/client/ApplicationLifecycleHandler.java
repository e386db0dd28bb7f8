package io.rollout.android.client;


/**
 * Written from its callers.
 */
public class ApplicationLifecycleHandler {
    public ApplicationLifecycleHandler() {
    }

    public ApplicationLifecycleHandler(Object arg0) {
    }

    public static class Events {

    }
}
