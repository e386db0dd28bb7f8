package io.rollout.client;


/**
 * Written from its callers.
 */
public class FetcherError {
    public static class Unknown {

    }

    public static class NetworkError {

    }

    public static class CorruptedJson {

    }

    public static class SignatureVerificationError {

    }
}
