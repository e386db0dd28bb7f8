package com.belredex.allysian.presentation.audioplayer;

import android.support.v4.media.session.MediaSessionCompat;
import ul.media.audio.AudioModel;

/**
 * Written from its callers.
 */
public class CustomAudioPlayer {
    private Object mediaPlayer;

    private boolean repeat;

    private Object currentAudioSpeed;

    private boolean playing;

    private Object callback;

    private boolean audioModel;

    private MediaSessionCompat mediaSession;

    public void destroy() {
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public Object pause() {
        return null;
    }

    public Object play() {
        return null;
    }

    public int duration() {
        return 0;
    }

    public int currentPos() {
        return 0;
    }

    public boolean getAudioModel() {
        return audioModel;
    }

    public void playAudioWithPath(String arg0, AudioModel arg1) {
    }

    public void setCallback(Object arg0) {
        this.callback = arg0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void changeSpeed(float arg0) {
    }

    public Object getCurrentAudioSpeed() {
        return currentAudioSpeed;
    }

    public void seekBar(int arg0) {
    }

    public void repeat() {
    }

    public boolean isRepeat() {
        return repeat;
    }

    public Object getMediaPlayer() {
        return mediaPlayer;
    }
}
