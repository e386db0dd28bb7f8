package io.rollout.flags;

import io.rollout.io.InMemoryStorageEntry;

/**
 * Written from its callers.
 */
public class FlagOverridesImpl {
    public FlagOverridesImpl() {
    }

    public FlagOverridesImpl(Object arg0, Object arg1, InMemoryStorageEntry arg2, FlagFreezeManager arg3) {
    }
}
