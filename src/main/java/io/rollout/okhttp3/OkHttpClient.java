package io.rollout.okhttp3;


/**
 * Written from its callers.
 */
public class OkHttpClient {

}
