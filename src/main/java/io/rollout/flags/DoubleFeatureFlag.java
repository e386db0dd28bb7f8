package io.rollout.flags;

import io.rollout.context.Context;

/**
 * Represents a feature flag of {@see Double} typed property.
 */
public interface DoubleFeatureFlag extends FeatureFlagCommon {

  /**
   * The double value of the flag
   *
   * @return the double value.
   */
  double getValue();

  /**
   * Resolves the double value of the flag for the given context.
   *
   * @param context the evaluation context.
   * @return the resolved double value.
   */
  double getValue(Context context);
}
