package io.rollout.flags;

import io.rollout.context.Context;

/**
 * Represents a feature flag with two possible values `true` and `false`.
 */
public interface BooleanFeatureFlag extends FeatureFlagCommon {

    /**
     * Each of enabled and disabled has a variant with a Context and one without.
     */
    BooleanFeatureFlag disabled(Flaggable configurationFactory);

    BooleanFeatureFlag disabled(Flaggable configurationFactory, Context context);

    BooleanFeatureFlag enabled(Flaggable configurationFactory);

    BooleanFeatureFlag enabled(Flaggable configurationFactory, Context context);

    /**
     * Context-free form of isEnabled(Context).
     */
    boolean isEnabled();

    /**
     * Resolves whether the flag is enabled for the given context.
     *
     * @param context the evaluation context.
     * @return whether the flag is enabled.
     */
    boolean isEnabled(Context context);
}
