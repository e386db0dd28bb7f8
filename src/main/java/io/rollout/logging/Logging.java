package io.rollout.logging;


/**
 * Written from its callers.
 */
public class Logging {
    public static Object getLogger() {
        return null;
    }
}
