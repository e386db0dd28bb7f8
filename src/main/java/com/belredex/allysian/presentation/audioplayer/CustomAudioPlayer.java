package com.belredex.allysian.presentation.audioplayer;

import android.media.MediaPlayer;
import android.support.v4.media.session.MediaSessionCompat;

import ul.media.audio.AudioModel;

/**
 * Written from its callers.
 * The audio player of AudioPlayerService: one track at a time, with speed, seeking and repeat.
 */
public interface CustomAudioPlayer {
    int STATE_PLAYING = 1;
    int STATE_PAUSED = 2;
    int STATE_COMPLETED = 3;

    /** Told when the player starts, pauses or completes (STATE_*). */
    interface Callback {
        void onStateChanged(int state);
    }

    void destroy();

    MediaSessionCompat getMediaSession();

    void pause();

    void play();

    int duration();

    int currentPos();

    AudioModel getAudioModel();

    void playAudioWithPath(String url, AudioModel audioModel) throws java.io.IOException;

    void setCallback(Callback callback);

    boolean isPlaying();

    void changeSpeed(float speed);

    float getCurrentAudioSpeed();

    void seekBar(int position);

    /** Turns repeating the track on or off. */
    void repeat();

    boolean isRepeat();

    MediaPlayer getMediaPlayer();
}
