package io.rollout.configuration;


/**
 * Written from its callers.
 */
public class DisabledCacheConfiguration {
    public DisabledCacheConfiguration() {
    }
}
