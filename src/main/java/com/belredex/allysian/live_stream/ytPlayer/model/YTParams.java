package com.belredex.allysian.live_stream.ytPlayer.model;

/**
 * The player parameters of the YouTube IFrame player (playerVars): autoplay, autohide, controls,
 * plus the start volume, mute and suggested playback quality, as given to
 * YoutubePlayerView.initializeWithUrl.
 */
public class YTParams {
    public YTParams() {
    }

    private String playbackQuality = PlaybackQuality.auto;

    private int controls = 1;

    private int mute;

    private int volume = 100;

    private int autohide = 1;

    private int autoplay;

    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    public void setAutohide(int autohide) {
        this.autohide = autohide;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setControls(int controls) {
        this.controls = controls;
    }

    public void setPlaybackQuality(String playbackQuality) {
        this.playbackQuality = playbackQuality;
    }

    public int getAutoplay() {
        return autoplay;
    }

    public int getAutohide() {
        return autohide;
    }

    public int getVolume() {
        return volume;
    }

    public int getMute() {
        return mute;
    }

    public int getControls() {
        return controls;
    }

    public String getPlaybackQuality() {
        return playbackQuality;
    }

    /** The playerVars object of the IFrame API, as JSON. */
    public String toPlayerVars() {
        return "{\"autoplay\":" + autoplay + ",\"autohide\":" + autohide + ",\"controls\":" + controls
                + ",\"playsinline\":1,\"rel\":0,\"showinfo\":0,\"modestbranding\":1}";
    }
}
