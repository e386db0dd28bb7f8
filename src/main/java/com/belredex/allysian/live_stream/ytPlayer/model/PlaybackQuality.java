package com.belredex.allysian.live_stream.ytPlayer.model;


/**
 * Written from its callers.
 */
public class PlaybackQuality {
    public static String small;
}
