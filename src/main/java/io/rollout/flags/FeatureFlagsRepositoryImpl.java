package io.rollout.flags;

import io.rollout.context.Context;
import io.rollout.events.Pubsub;
import io.rollout.roxx.EvaluationContext;
import io.rollout.utils.NamespaceFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps flags in a concurrent map keyed by name and announces additions and clears through the
 * shared pubsub. FeatureFlagsSetter listens for the add event, so a flag receives its parser and
 * condition as soon as it is stored. Namespace queries copy the values before filtering, leaving
 * the map unchanged.
 */
public class FeatureFlagsRepositoryImpl implements FeatureFlagsRepository {

    private Pubsub<RoxStringBase> pubsub;
    private ConcurrentHashMap<String, RoxStringBase> flagsByName;

    public FeatureFlagsRepositoryImpl(Pubsub<RoxStringBase> pubSub) {
        this.pubsub = pubSub;
        flagsByName = new ConcurrentHashMap<>();
    }

    @Override
    public void clearAll() {
        flagsByName.clear();
        pubsub.publish(FeatureFlagsRepository.flagsCleared, null);
    }

    @Override
    public void addFeatureFlag(RoxStringBase roxFlag, String flagName) {
        // The name is set on the flag before it becomes the key. Publishing happens after the put,
        // so listeners can already find the flag by name. Adding under an existing name replaces
        // the earlier flag.
        roxFlag.setName(flagName);
        flagsByName.put(roxFlag.getName(), roxFlag);
        pubsub.publish(FeatureFlagsRepository.flagAddedEvent, roxFlag);
    }

    @Override
    public void addFeatureFlagsFromMap(Map<String, RoxStringBase> flags) {
        for (Map.Entry<String, RoxStringBase> entry : flags.entrySet()) {
            addFeatureFlag(entry.getValue(), entry.getKey());
        }
    }

    @Override
    public RoxStringBase getFeatureFlagByName(String flagName) {
        return flagsByName.get(flagName);
    }

    @Override
    public String getValueForFeatureFlagByName(String flagName, Context context, EvaluationContext evaluationContext) {
        RoxStringBase roxString = getFeatureFlagByName(flagName);
        if (roxString != null) {
            return roxString.getStringValue(context, evaluationContext);
        } else {
            // An unknown name yields null rather than an exception.
            return null;
        }
    }

    @Override
    public ConcurrentHashMap<String, RoxStringBase> getAllFlags() {
        // Returns the live map, not a copy, so callers see and can change the repository contents.
        return flagsByName;
    }


    @Override
    public Collection<RoxStringBase> getFlagsForNamespace(String namespaceName) {
        // A null namespace means no filtering: every flag is returned in a new list.
        if (namespaceName == null) {
            return new ArrayList<>(getAllFlags().values());
        }

        NamespaceFilter namespaceFilter = new NamespaceFilter();
        List<RoxStringBase> roxFlags = new ArrayList<>(getAllFlags().values());
        List<RoxStringBase> entitiesNotInNamespace = new ArrayList<>();
        for (RoxStringBase roxFlag : roxFlags) {
            if (!namespaceFilter.isEntityInNamespace(namespaceName, roxFlag.getName())) {
                entitiesNotInNamespace.add(roxFlag);
            }
        }
        // Flags outside the namespace are collected during the loop and removed afterwards, so the
        // list is not changed while it is being iterated.
        roxFlags.removeAll(entitiesNotInNamespace);
        return roxFlags;
    }



}
