package io.rollout.flags.models;


/**
 * Written from its callers.
 */
public class ExperimentModel {
    private Object stickinessProperty;

    private Object featureFlags;

    private Object labels;

    private boolean archived;

    private Object id;

    private Object name;

    public Object getName() {
        return name;
    }

    public Object getId() {
        return id;
    }

    public boolean isArchived() {
        return archived;
    }

    public Object getLabels() {
        return labels;
    }

    public Object getFeatureFlags() {
        return featureFlags;
    }

    public Object getStickinessProperty() {
        return stickinessProperty;
    }
}
