package com.belredex.allysian.event_bus.socket;


/**
 * Written from its callers.
 */
public class SuspendedEvent {
    public SuspendedEvent() {
    }

    public SuspendedEvent(String arg0, Boolean arg1) {
    }
}
