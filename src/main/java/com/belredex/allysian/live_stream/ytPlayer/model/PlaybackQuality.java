package com.belredex.allysian.live_stream.ytPlayer.model;

/**
 * The playback quality names of the YouTube IFrame player API (setPlaybackQuality / suggested
 * quality).
 */
public class PlaybackQuality {
    public static final String small = "small";
    public static final String medium = "medium";
    public static final String large = "large";
    public static final String hd720 = "hd720";
    public static final String hd1080 = "hd1080";
    public static final String highres = "highres";
    public static final String auto = "default";
}
