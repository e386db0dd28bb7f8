/*
 * Cached configuration source: load may return null, and update stores a response.
 */
package io.rollout.configuration;

import io.rollout.networking.Response;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CachedConfigurationLoader {

    @Nullable
    Response load();

    void update(@Nonnull Response response);
}
