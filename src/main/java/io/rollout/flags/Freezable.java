/*
 * Implemented by objects whose value can be pinned under a freeze kind and released.
 */
package io.rollout.flags;

import javax.annotation.Nonnull;

public interface Freezable {

    void freeze(@Nonnull final Freeze freeze);

    Freeze getFreeze();

    void unfreeze(@Nonnull final Freeze freeze);
}
