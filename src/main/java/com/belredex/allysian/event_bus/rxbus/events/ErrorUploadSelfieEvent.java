package com.belredex.allysian.event_bus.rxbus.events;

/**
 * Written from its callers.
 * The selfie upload failed.
 */
public class ErrorUploadSelfieEvent {
    public ErrorUploadSelfieEvent() {
    }
}
