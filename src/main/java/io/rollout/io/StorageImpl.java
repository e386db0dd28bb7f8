package io.rollout.io;


/**
 * Written from its callers.
 */
public class StorageImpl {
    public StorageImpl() {
    }

    public StorageImpl(StorageEntryFactory arg0) {
    }
}
