package io.rollout.flags.models;


/**
 * Written from its callers.
 */
public class FeatureFlagModel {
    private Object name;

    public Object getName() {
        return name;
    }
}
