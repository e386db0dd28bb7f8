package io.rollout.io;


/**
 * Written from its callers.
 */
public class FileStorageEntryFactory {
    public FileStorageEntryFactory() {
    }

    public FileStorageEntryFactory(String arg0) {
    }
}
