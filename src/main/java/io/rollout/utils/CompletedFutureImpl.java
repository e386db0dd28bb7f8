package io.rollout.utils;

import io.rollout.client.CoreState;

/**
 * Written from its callers.
 */
public class CompletedFutureImpl {
    public CompletedFutureImpl() {
    }

    public CompletedFutureImpl(CoreState arg0) {
    }
}
