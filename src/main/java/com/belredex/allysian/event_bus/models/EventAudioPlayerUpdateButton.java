package com.belredex.allysian.event_bus.models;

import ul.media.audio.AudioModel;

/**
 * Written from its callers.
 */
public class EventAudioPlayerUpdateButton {
    private AudioModel audioModel;

    public AudioModel getAudioModel() {
        return audioModel;
    }
}
