package io.rollout.reporting;

import java.util.List;

/**
 * Written from its callers.
 */
public class DeviceProperties {
    private Object distinctId;

    private List customProperties;

    private Object originalPlatform;

    private String rolloutKey;

    private List<Object> allProperties;

    public List<Object> getAllProperties() {
        return allProperties;
    }

    public String getRolloutKey() {
        return rolloutKey;
    }

    public Object getOriginalPlatform() {
        return originalPlatform;
    }

    public List getCustomProperties() {
        return customProperties;
    }

    public Object getDistinctId() {
        return distinctId;
    }

    public static class PropertyType {
        public Object toString() {
            return null;
        }
    }
}
