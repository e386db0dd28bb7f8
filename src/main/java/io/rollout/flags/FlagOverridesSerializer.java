/*
 * Storage serializer for the override map. It passes the map through unchanged in both directions,
 * casting back to a string map on read.
 */
package io.rollout.flags;

import io.rollout.io.StorageEntrySerializer;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class FlagOverridesSerializer implements StorageEntrySerializer<Map<String, String>> {

  @Nullable
  @Override
  public Map<String, String> deserialize(Object target) {
    return (Map<String, String>) target;
  }

  @Override
  public Object serialize(@Nonnull Map<String, String> data) {
    return data;
  }
}
