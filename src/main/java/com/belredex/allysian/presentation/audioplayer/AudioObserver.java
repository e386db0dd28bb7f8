package com.belredex.allysian.presentation.audioplayer;


/**
 * Written from its callers.
 */
public class AudioObserver {
    public void onChangeProgress(int arg0, int arg1) {
    }

    public void onStateChanged(Object arg0) {
    }

    public void dataAudio(String arg0, String arg1, String arg2, String arg3) {
    }
}
