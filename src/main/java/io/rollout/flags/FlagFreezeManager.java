/*
 * Contract for releasing frozen flag values, either all at once or by flag name, with or without a
 * specific freeze kind.
 */
package io.rollout.flags;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FlagFreezeManager {

    void unfreeze();

    void unfreeze(@Nonnull final Freeze freeze);

    void unfreeze(@Nullable final String flagName);

    void unfreeze(@Nullable final String flagName, @Nonnull final Freeze freeze);

    void unfreezeFlagWithName(@Nonnull final String flagName);

    void unfreezeFlagWithName(@Nonnull final String flagName, @Nonnull final Freeze freeze);
}
