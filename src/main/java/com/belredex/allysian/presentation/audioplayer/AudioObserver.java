package com.belredex.allysian.presentation.audioplayer;


/**
 * Written from its callers.
 * Told by AudioPlayerService of the playback: progress, state (CustomAudioPlayer.STATE_*) and the
 * track shown.
 */
public interface AudioObserver {
    void onChangeProgress(int duration, int currentPosition);

    void onStateChanged(int state);

    void dataAudio(String title, String subtitle, String imagePath, String imageName);
}
