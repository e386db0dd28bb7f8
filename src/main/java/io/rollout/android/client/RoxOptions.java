package io.rollout.android.client;


/**
 * Written from its callers.
 */
public class RoxOptions {
    private Object freeze;

    private Object proxyConfig;

    private Object selfManagedOptions;

    public Object getSelfManagedOptions() {
        return selfManagedOptions;
    }

    public Object getProxyConfig() {
        return proxyConfig;
    }

    public Object getFreeze() {
        return freeze;
    }

    public static class Builder {

    }

    public enum VerboseLevel {
        VERBOSE_LEVEL_SILENT
    }
}
