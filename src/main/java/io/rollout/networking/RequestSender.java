package io.rollout.networking;

import io.rollout.okhttp3.OkHttpClient;

/**
 * Written from its callers.
 */
public class RequestSender {
    public RequestSender() {
    }

    public RequestSender(OkHttpClient arg0) {
    }

    public Response sendRequest(URLInfo arg0) {
        return null;
    }
}
