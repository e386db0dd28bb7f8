package io.rollout.analytics;


/**
 * Written from its callers.
 */
public class Analytics {
    public void report(io.rollout.analytics.ImpressionEvent.Builder arg0) {
    }
}
