package com.belredex.allysian.presentation.audioplayer;

import java.io.IOException;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import ul.media.audio.AudioModel;

/**
 * Written from its callers.
 * CustomAudioPlayer over the platform MediaPlayer, with a media session for the notification.
 * The service that creates it is told when a track is prepared (it is the OnPreparedListener).
 */
public class CustomAudioPlayerImplement implements CustomAudioPlayer {
    private final MediaPlayer.OnPreparedListener preparedListener;
    private final MediaSessionCompat mediaSession;
    private MediaPlayer mediaPlayer;
    private AudioModel audioModel;
    private Callback callback;
    private boolean repeat;
    private boolean prepared;
    private float currentAudioSpeed = 1f;

    public <T extends Context & MediaPlayer.OnPreparedListener> CustomAudioPlayerImplement(T service, AudioModel audioModel, String url) throws IOException {
        this.preparedListener = service;
        this.mediaSession = new MediaSessionCompat(service, "CustomAudioPlayer");
        this.mediaSession.setActive(true);
        try {
            playAudioWithPath(url, audioModel);
        } catch (IOException e) {
            destroy();
            throw e;
        }
    }

    @Override
    public void playAudioWithPath(String url, AudioModel audioModel) throws IOException {
        this.audioModel = audioModel;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        prepared = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mediaPlayer.setLooping(repeat);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            applySpeed();
            notifyState(STATE_PLAYING);
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> notifyState(STATE_COMPLETED));
        mediaPlayer.setDataSource(url);
        mediaPlayer.prepareAsync();
    }

    private void notifyState(int state) {
        if (callback != null) {
            callback.onStateChanged(state);
        }
    }

    private void applySpeed() {
        if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                mediaPlayer.setPlaybackParams(params.setSpeed(currentAudioSpeed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaSession.setActive(false);
        mediaSession.release();
    }

    @Override
    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            notifyState(STATE_PAUSED);
        }
    }

    @Override
    public void play() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            applySpeed();
            notifyState(STATE_PLAYING);
        }
    }

    @Override
    public int duration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public int currentPos() {
        try {
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public AudioModel getAudioModel() {
        return audioModel;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void changeSpeed(float speed) {
        currentAudioSpeed = speed;
        if (isPlaying()) {
            applySpeed();
        }
    }

    @Override
    public float getCurrentAudioSpeed() {
        return currentAudioSpeed;
    }

    @Override
    public void seekBar(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void repeat() {
        repeat = !repeat;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeat);
        }
    }

    @Override
    public boolean isRepeat() {
        return repeat;
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
