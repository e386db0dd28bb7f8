package io.rollout.io;


/**
 * Written from its callers.
 */
public class Storage {
    private Object configurationStorage;

    private Object targetGroupStorage;

    public Object getTargetGroupStorage() {
        return targetGroupStorage;
    }

    public Object getConfigurationStorage() {
        return configurationStorage;
    }
}
