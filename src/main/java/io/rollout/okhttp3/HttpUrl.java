package io.rollout.okhttp3;


/**
 * Written from its callers.
 */
public class HttpUrl {
    public static HttpUrl.Builder get(Object arg0) {
        return null;
    }

    public static class Builder {
        public Object addQueryParameter(String arg0, String arg1) {
            return null;
        }
        public Object build() {
            return null;
        }
    }
}
