/*
 * Each getter looks the name up in the shared flags repository. On first use it creates an entity
 * through the EntitiesProvider and registers it under that name. It then hands the entity, the
 * caller's default and an optional Context to DynamicFlags for evaluation. Registration happens
 * once per name, so the entity is built from the first call's default and options, and later calls
 * with that name reuse it.
 */
package io.rollout.client;

import io.rollout.context.Context;
import io.rollout.flags.DynamicFlags;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.RoxStringBase;

import javax.annotation.Nonnull;

public class DynamicAPIImpl implements DynamicAPI {
    private final DynamicFlags dynamicFlags = new DynamicFlags();
    private final FeatureFlagsRepository featureFlagsRepository;
    private final EntitiesProvider entitiesProvider;

    public DynamicAPIImpl(@Nonnull FeatureFlagsRepository featureFlagsRepository, @Nonnull EntitiesProvider entitiesProvider) {
        this.featureFlagsRepository = featureFlagsRepository;
        this.entitiesProvider = entitiesProvider;
    }

	@Override
	public boolean isEnabled(@Nonnull String flagName, boolean defaultValue){
		return isEnabled(flagName, defaultValue, null);
	}

	@Override
	public boolean isEnabled(@Nonnull String flagName, boolean defaultValue, Context context){
        checkName(flagName);

        // Any entity already registered under this name is returned, whichever getter created it.
        // Example: after getInt("x", 1), isEnabled("x", false) evaluates the int entity.
        RoxStringBase flag = featureFlagsRepository.getFeatureFlagByName(flagName);

        if (flag == null) {
            flag = entitiesProvider.createFlag(defaultValue);
            // Registering it makes the next call with this name skip creation.
            featureFlagsRepository.addFeatureFlag(flag, flagName);
        }

        return dynamicFlags.dynamicIsEnabled(flag, defaultValue, context);
    }

    @Override
    public String getValue(@Nonnull String name, String defaultValue) {
        return getValue(name, defaultValue, (Context) null);
    }

    @Override
    public String getValue(@Nonnull String name, String defaultValue, Context context) {
        // Passes an empty options array here, while getInt and getDouble pass null options on the
        // same path.
        return getValue(name, defaultValue, new String[0], context);
    }

    @Override
    public String getValue(@Nonnull String name, String defaultValue, String[] options) {
        return getValue(name, defaultValue, options, null);
    }

    @Override
    public String getValue(@Nonnull String name, String defaultValue, String[] options, Context context) {
        checkName(name);

		// Only the string getter needs this check; the boolean, int and double defaults are
		// primitives and can't be null.
		if (defaultValue == null) {
			throw new IllegalArgumentException("Default flag value cannot be null");
		}

		RoxStringBase variant = featureFlagsRepository.getFeatureFlagByName(name);

		if (variant == null) {
            variant = entitiesProvider.createVariant(defaultValue, options);
			featureFlagsRepository.addFeatureFlag(variant, name);
		}

		return dynamicFlags.dynamicVariant(variant, defaultValue, context);
	}

    @Override
    public int getInt(@Nonnull String name, int defaultValue) {
        return getInt(name, defaultValue, (Context) null);
    }

    @Override
    public int getInt(@Nonnull String name, int defaultValue, Context context) {
        // Passes null options to the provider when the caller gives none.
        return getInt(name, defaultValue, null, context);
    }

    @Override
    public int getInt(@Nonnull String name, int defaultValue, int[] options) {
        return getInt(name, defaultValue, options, null);
    }

    @Override
    public int getInt(@Nonnull String name, int defaultValue, int[] options, Context context) {
        checkName(name);

        RoxStringBase variant = featureFlagsRepository.getFeatureFlagByName(name);

        if (variant == null) {
            variant = entitiesProvider.createInt(defaultValue, options);
            featureFlagsRepository.addFeatureFlag(variant, name);
        }

        return dynamicFlags.dynamicInt(variant, defaultValue, context);
    }

    @Override
    public double getDouble(@Nonnull String name, double defaultValue) {
        return getDouble(name, defaultValue, (Context) null);
    }

    @Override
    public double getDouble(@Nonnull String name, double defaultValue, Context context) {
        return getDouble(name, defaultValue, null, context);
    }

    @Override
    public double getDouble(@Nonnull String name, double defaultValue, double[] options) {
        return getDouble(name, defaultValue, options, null);
    }

    @Override
    public double getDouble(@Nonnull String name, double defaultValue, double[] options, Context context) {
        checkName(name);

        RoxStringBase variant = featureFlagsRepository.getFeatureFlagByName(name);

        if (variant == null) {
            variant = entitiesProvider.createDouble(defaultValue, options);
            featureFlagsRepository.addFeatureFlag(variant, name);
        }

        // The caller's default is passed on each call, alongside the default the entity was
        // created with.
        return dynamicFlags.dynamicDouble(variant, defaultValue, context);
    }

    /**
     * Only null is rejected; an empty name passes through.
     */
    private static void checkName(String flagName){
        if (flagName == null) {
            throw new IllegalArgumentException("DynamicApi - name cannot be null");
        }
    }
}
