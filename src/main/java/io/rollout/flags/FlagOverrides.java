/*
 * Per-flag string overrides. getValue takes a converter to the requested type and a Callable,
 * which ClientFlagEvaluator supplies as its freeze-and-delegate path.
 */
package io.rollout.flags;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

public interface FlagOverrides {

    <T> T getValue(@Nonnull final String flagName, @Nonnull final FlagValueConverter<T> converter,
                   @Nonnull final Callable<T> defaultValue);

    void setOverride(@Nonnull final String flagName, final String value);

    void clearOverride(@Nonnull final String flagName);

    void clearOverrides();

    String getOverride(@Nonnull final String flagName);

    boolean hasOverride(@Nonnull final String flagName);
}
