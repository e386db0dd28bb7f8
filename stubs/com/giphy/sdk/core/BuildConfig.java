// Stand-in for com.giphy.sdk.core.BuildConfig (Giphy SDK, not served), written from this project's calls:
// BuildConfig.DEBUG, which is false in a published (release) library.
package com.giphy.sdk.core;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
