package com.belredex.allysian.event_bus.broadcast;


/**
 * Written from its callers.
 */
public class UpdateWLSetting {
    public UpdateWLSetting() {
    }

    public UpdateWLSetting(Object arg0) {
    }
}
