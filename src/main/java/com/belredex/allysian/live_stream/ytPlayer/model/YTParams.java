package com.belredex.allysian.live_stream.ytPlayer.model;


/**
 * Written from its callers.
 */
public class YTParams {
    public YTParams() {
    }

    private Object playbackQuality;

    private int controls;

    private int mute;

    private int volume;

    private int autohide;

    private int autoplay;

    public void setAutoplay(int arg0) {
        this.autoplay = arg0;
    }

    public void setAutohide(int arg0) {
        this.autohide = arg0;
    }

    public void setVolume(int arg0) {
        this.volume = arg0;
    }

    public void setMute(int arg0) {
        this.mute = arg0;
    }

    public void setControls(int arg0) {
        this.controls = arg0;
    }

    public void setPlaybackQuality(Object arg0) {
        this.playbackQuality = arg0;
    }
}
