package io.rollout.analytics.queue;


/**
 * Written from its callers.
 */
public class MemoryQueue {
    public MemoryQueue() {
    }
}
