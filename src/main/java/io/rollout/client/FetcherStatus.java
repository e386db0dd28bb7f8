package io.rollout.client;


/**
 * Written from its callers.
 */
public class FetcherStatus {
    public static class AppliedFromEmbedded {

    }

    public static class AppliedFromLocalStorage {

    }

    public static class AppliedFromNetwork {

    }
}
