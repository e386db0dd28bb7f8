/*
 * Reads SDK-internal settings by fixed flag names. In a self-managed environment the local
 * defaults answer first. Otherwise, or for a name with no default, the value comes from evaluating
 * the matching experiment condition through FeatureFlagsSetter. Typed helpers turn the string into
 * a long or a boolean.
 */
package io.rollout.flags;

import io.rollout.client.Settings;
import io.rollout.roxx.EvaluationContext;

import java.util.HashMap;
import java.util.Map;

public class InternalFlags {
    private FeatureFlagsSetter featureFlagsSetter;
    private Settings settings;
    /**
     * These entries answer lookups only in self-managed environments; every enum constant has one.
     */
    private Map<InternalFlagNames, String> internalValues = new HashMap<InternalFlagNames, String>() {
        {
            put(InternalFlagNames.PUSH_UPDATES, "false");
            put(InternalFlagNames.THROTTLE_IN_PUSH, "false");
            put(InternalFlagNames.THROTTLE_IN_SECONDS, "0");
            put(InternalFlagNames.ANALYTICS, "true");
        }};

    public InternalFlags(Settings settings) {
        this.settings = settings;
    }

    public void setFeatureFlagsSetter(FeatureFlagsSetter featureFlagsSetter) {
        this.featureFlagsSetter = featureFlagsSetter;
    }

    /**
     * Unset or unparsable values give 0. For example, the empty string returned before a setter is
     * attached makes parseLong throw, and the result is 0.
     */
    public long getNumber(InternalFlagNames name) {
        String stringValue = getValue(name);
        if (stringValue != null) {
            try {
                return Long.parseLong(stringValue);
            } catch (Exception e) {
            }
        }

        return 0;
    }

    public String getValue(InternalFlagNames name) {
        if (settings.getRolloutEnvironment().getIsSelfManaged()) {
            String selfManagedFlagValue = internalValues.get(name);
            if (selfManagedFlagValue != null) {
                return selfManagedFlagValue;
            }
        }
        FeatureFlagsSetter setter = this.featureFlagsSetter;
        // Until a setter is attached, every lookup not answered locally returns an empty string,
        // which isEnabled treats as false.
        if (setter == null) {
            return "";
        }
        // Evaluated with no user context and a fresh evaluation context. Returns null when no
        // experiment covers the name.
        return setter.getExperimentValue(name.getName(), null, new EvaluationContext());
    }

    public boolean isEnabled(InternalFlagNames name) {
        String value = getValue(name);

        // Only the exact string true enables; null, empty or any other text counts as disabled.
        return value != null && value.equals("true");
    }

    public enum InternalFlagNames {
        PUSH_UPDATES("rox.internal.pushUpdates"),
        THROTTLE_IN_PUSH("rox.internal.considerThrottleInPush"),
        THROTTLE_IN_SECONDS("rox.internal.throttleFetchInSeconds"),
        ANALYTICS("rox.internal.analytics");

        private String name;
        InternalFlagNames(String value) {
            this.name = value;
        }

        public final String getName() {
            return name;
        }
    }
}
