package io.rollout.com.google.common.base;


/**
 * Written from its callers.
 */
public class Optional {
    public static Optional<String> absent() {
        return null;
    }

    public static Optional<String> of(Object arg0) {
        return null;
    }
}
