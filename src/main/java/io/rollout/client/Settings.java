/*
 * Read-only switches and identifiers that configure the client, plus the Rollout environment,
 * which is the only value with a setter.
 */
package io.rollout.client;

public interface Settings {
    boolean shouldNotSendState();
    boolean shouldNotSendAnalytics();
    boolean shouldNotPerformPeriodicFetch();
    boolean isCachingDisabled();
    boolean isStateSenderCachingDisabled();

    String getRoxKey();
    String getWritableCachePath();
    IEnvironment getRolloutEnvironment();

    void setRolloutEnvironment(IEnvironment environment);
}
