package com.belredex.allysian.event_bus.rxbus.events;

/**
 * Written from its callers.
 * The selfie upload moved to another state (a SelfieUploadingState value).
 */
public class SelfieStateEvent {
    private int state;

    public SelfieStateEvent() {
    }

    public SelfieStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
