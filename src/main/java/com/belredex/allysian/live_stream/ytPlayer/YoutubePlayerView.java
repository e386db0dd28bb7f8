package com.belredex.allysian.live_stream.ytPlayer;

import com.belredex.allysian.live_stream.ytPlayer.model.YTParams;

/**
 * Written from its callers.
 */
public class YoutubePlayerView {
    public static final String STATE = "state";

    private Object autoPlayerHeight;

    private Object visibility;

    public void setVisibility(Object arg0) {
        this.visibility = arg0;
    }

    public void unmuteVideo() {
    }

    public void muteVideo() {
    }

    public void setAutoPlayerHeight(Object arg0) {
        this.autoPlayerHeight = arg0;
    }

    public void initializeWithUrl(String arg0, YTParams arg1, String arg2) {
    }

    public void play() {
    }

    public void pause() {
    }

    public static class YouTubeListener {

    }
}
