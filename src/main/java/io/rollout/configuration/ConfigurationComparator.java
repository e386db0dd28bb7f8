package io.rollout.configuration;


/**
 * Written from its callers.
 */
public class ConfigurationComparator {
    public ConfigurationComparator() {
    }

    public ConfigurationComparator(CacheConfiguration arg0, EmbeddedCacheConfiguration arg1) {
    }
}
