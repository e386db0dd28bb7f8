/*
 * Defines a byte-array queue that callers can iterate, append to, drain in batches, count and
 * clear; the nested builder returns an in-memory implementation.
 */
package io.rollout.analytics.queue;

import java.io.IOException;
import java.util.List;

public interface Queue extends Iterable<byte[]> {
    public void add(byte[] bytes) throws IOException;

    List remove(int count) throws IOException;

    int size();

    void clear() throws IOException;

    public static class Builder {

        public Builder() {}

        public Queue memoryQueue() { return new MemoryQueue(); }

    }
}
