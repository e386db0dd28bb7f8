package io.rollout.models;

import java.util.HashSet;

/**
 * Written from its callers.
 */
public class Experiment {
    public Experiment() {
    }

    public Experiment(Object arg0, Object arg1, Object arg2, HashSet arg3) {
    }

    private Object featureFlags;

    public Object getFeatureFlags() {
        return featureFlags;
    }
}
