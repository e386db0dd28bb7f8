package com.belredex.allysian.event_bus.rxbus.events;


/**
 * Written from its callers.
 */
public class SelfieStateEvent {
    public SelfieStateEvent() {
    }

    public SelfieStateEvent(Object arg0) {
    }

    private String percent;

    private String state;

    public String getState() {
        return state;
    }

    public String getPercent() {
        return percent;
    }
}
