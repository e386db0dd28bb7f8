package io.rollout.io;

import io.rollout.flags.FlagOverridesSerializer;

/**
 * Written from its callers.
 */
public interface StorageEntryFactory {
    Object createEntry(String arg0, String arg1, FlagOverridesSerializer arg2);
}
