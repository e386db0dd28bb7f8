package io.rollout.io;


/**
 * Written from its callers.
 */
public class InMemoryStorageEntry {
    public InMemoryStorageEntry() {
    }
}
