/*
 * Reads and writes the last configuration response through one storage entry. load returns
 * whatever the entry reads, which may be null, and update overwrites it.
 */
package io.rollout.configuration;

import io.rollout.io.StorageEntry;
import io.rollout.networking.Response;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CacheConfiguration implements CachedConfigurationLoader {
    private final StorageEntry<Response> storageEntry;

    public CacheConfiguration(@Nonnull StorageEntry<Response> storageEntry) {
        this.storageEntry = storageEntry;
    }

    @Override
    @Nullable
    public Response load() {
        return storageEntry.read();
    }

    @Override
    public void update(@Nonnull Response response) {
        storageEntry.write(response);
    }
}
