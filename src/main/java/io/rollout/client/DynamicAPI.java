/*
 * Name-based flag access without declared containers: boolean, string, int and double getters,
 * each with an optional Context and, apart from isEnabled, an optional set of allowed values.
 */
package io.rollout.client;

import io.rollout.context.Context;

import javax.annotation.Nonnull;

public interface DynamicAPI {
	boolean isEnabled(@Nonnull String flagName, boolean defaultValue);

	boolean isEnabled(@Nonnull String flagName, boolean defaultValue, Context context);

	String getValue(@Nonnull String flagName, String defaultValue);

	String getValue(@Nonnull String flagName, String defaultValue, Context context);

	/**
	 * The options array lists candidate values for the variant; the overloads without it pass an
	 * empty array or none.
	 */
	String getValue(@Nonnull String flagName, String defaultValue, String [] options);

	String getValue(@Nonnull String flagName, String defaultValue, String [] options, Context context);

	int getInt(@Nonnull String flagName, int defaultValue);

	int getInt(@Nonnull String flagName, int defaultValue, Context context);

	int getInt(@Nonnull String flagName, int defaultValue, int [] options);

	int getInt(@Nonnull String flagName, int defaultValue, int [] options, Context context);

	double getDouble(@Nonnull String flagName, double defaultValue);

	double getDouble(@Nonnull String flagName, double defaultValue, Context context);

	double getDouble(@Nonnull String flagName, double defaultValue, double [] options);

	double getDouble(@Nonnull String flagName, double defaultValue, double [] options, Context context);
}
