package io.rollout.flags;

import io.rollout.context.Context;

/**
 * Represents a feature flag of {@see Integer} typed property.
 */
public interface IntFeatureFlag extends FeatureFlagCommon {

  /**
   * Resolves the int value of the flag.
   *
   * @return the resolved int value.
   */
  int getValue();

  /**
   * Resolves the int value of the flag for the given context.
   *
   * @param context the evaluation context.
   * @return the resolved int value.
   */
  int getValue(Context context);
}
