package com.belredex.allysian.live_stream.ytPlayer;

import android.util.Log;

/**
 * Log lines of the YouTube player view, under one tag.
 */
public class JLog {
    private static final String TAG = "YoutubePlayerView";

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
