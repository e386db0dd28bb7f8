package io.rollout.io;

import java.util.Map;

/**
 * Written from its callers.
 */
public interface StorageEntrySerializer {
    Map<String, String> deserialize(Object target);

    Object serialize(Map<String, String> data);
}
