package com.belredex.allysian.event_bus.rxbus.events;

/**
 * Written from its callers.
 * Progress of the selfie upload, in percent.
 */
public class SelfieUploadProgressEvent {
    private int percent;

    public SelfieUploadProgressEvent() {
    }

    public SelfieUploadProgressEvent(int percent) {
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }
}
