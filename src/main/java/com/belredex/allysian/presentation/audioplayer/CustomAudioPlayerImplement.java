package com.belredex.allysian.presentation.audioplayer;

import ul.media.audio.AudioModel;

/**
 * Written from its callers.
 */
public class CustomAudioPlayerImplement {
    public CustomAudioPlayerImplement() {
    }

    public CustomAudioPlayerImplement(Object arg0, AudioModel arg1, String arg2) {
    }
}
