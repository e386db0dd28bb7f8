package io.rollout.android;


/**
 * Written from its callers.
 */
public class ApplicationBuildConfig {
    public ApplicationBuildConfig() {
    }

    public ApplicationBuildConfig(Object arg0) {
    }

    private Object embeddedConfiguration;

    public Object getEmbeddedConfiguration() {
        return embeddedConfiguration;
    }
}
