package io.rollout.io;

import io.rollout.networking.Response;

/**
 * Written from its callers.
 */
public class StorageEntry {
    public Object read() {
        return null;
    }

    public void write(Response arg0) {
    }
}
