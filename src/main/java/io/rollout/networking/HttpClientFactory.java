package io.rollout.networking;

import io.rollout.client.Settings;
import io.rollout.okhttp3.OkHttpClient;

/**
 * Written from its callers.
 */
public class HttpClientFactory {
    public HttpClientFactory() {
    }

    public HttpClientFactory(Settings arg0) {
    }

    public OkHttpClient stateSenderClient() {
        return null;
    }

    public OkHttpClient configurationFetcherClient() {
        return null;
    }

    public OkHttpClient bugsnagClient() {
        return null;
    }
}
