package io.rollout.networking;


/**
 * Written from its callers.
 */
public class URLInfo {
    private boolean roxyMode;

    private String path;

    private String url;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public boolean isRoxyMode() {
        return roxyMode;
    }
}
