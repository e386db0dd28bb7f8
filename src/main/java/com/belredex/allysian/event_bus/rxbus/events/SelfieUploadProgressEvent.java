package com.belredex.allysian.event_bus.rxbus.events;


/**
 * Written from its callers.
 */
public class SelfieUploadProgressEvent {
    public SelfieUploadProgressEvent() {
    }

    public SelfieUploadProgressEvent(int arg0) {
    }

    private String state;

    private String percent;

    public String getPercent() {
        return percent;
    }

    public String getState() {
        return state;
    }
}
