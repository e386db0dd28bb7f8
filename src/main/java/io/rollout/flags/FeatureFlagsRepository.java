/*
 * Contract for a store of flags keyed by name, with lookup, bulk add, namespace filtering and
 * evaluation to a string by name.
 */
package io.rollout.flags;

import io.rollout.context.Context;
import io.rollout.roxx.EvaluationContext;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface FeatureFlagsRepository {
    /**
     * Pubsub event names. The implementation publishes flagAddedEvent with the added flag as
     * payload and flagsCleared with a null payload.
     */
    static final String flagAddedEvent = "io.rollout.flags.flagAddedEvent";
    static final String flagsCleared = "io.rollout.flags.flagsCleared";

    void clearAll();

    void addFeatureFlag(RoxStringBase roxFlag, String flagName);

    void addFeatureFlagsFromMap(Map<String, RoxStringBase> flags);

    RoxStringBase getFeatureFlagByName(String flagName);

    String getValueForFeatureFlagByName(String flagName, Context context, EvaluationContext evaluationContext);

    ConcurrentHashMap<String, RoxStringBase> getAllFlags();

    Collection<RoxStringBase> getFlagsForNamespace(String namespace);
}
