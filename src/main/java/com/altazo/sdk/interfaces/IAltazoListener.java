package com.altazo.sdk.interfaces;

import com.google.gson.GsonBuilder;
import com.altazo.sdk.data.AnalyticShortResponse;

import okhttp3.OkHttpClient;

/**
 * Lets the application adjust the SDK: the Gson and OkHttp setups, and analytics the SDK creates
 * by itself.
 */
public interface IAltazoListener {

    /**
     * Called once while the SDK is initialised; returns the builder the SDK's Gson is made from.
     */
    GsonBuilder onGsonBuilder(GsonBuilder builder);

    /**
     * Called when the resource loader builds its HTTP client; returns the builder to use.
     */
    OkHttpClient.Builder onOkHttpClientBuilder(OkHttpClient.Builder builder);

    /**
     * Called for each analytic the SDK generates; returning true means the application handled
     * it, and the SDK does not send it itself.
     */
    boolean onInternalAnalyticGenerated(IAltazo altazo, Long accountId, AnalyticShortResponse analytic);
}
