package io.rollout.analytics;


/**
 * Written from its callers.
 */
public interface AnalyticsEvent {

}
