/*
 * Serves bundled configuration bytes as a 200 response with no headers until the first update;
 * after that, load reads the storage entry. The flag is per instance, so a new instance starts
 * from the embedded data again.
 */
package io.rollout.configuration;

import io.rollout.io.StorageEntry;
import io.rollout.networking.Response;

import javax.annotation.Nonnull;

public class EmbeddedCacheConfiguration extends CacheConfiguration {
    private final byte[] embeddedData;
    private boolean cacheUpdated = false;
    public EmbeddedCacheConfiguration(byte[] embeddedData, StorageEntry<Response> storageEntry) {
        super(storageEntry);
        this.embeddedData = embeddedData;
    }

    @Override
    public Response load() {
        if (cacheUpdated)
            return super.load();

        return new Response(200, null, this.embeddedData);
    }

    @Override
    public void update(@Nonnull Response response) {
        super.update(response);
        cacheUpdated = true;
    }

}
