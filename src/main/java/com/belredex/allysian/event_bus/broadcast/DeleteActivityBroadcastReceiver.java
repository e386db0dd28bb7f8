package com.belredex.allysian.event_bus.broadcast;


/**
 * Written from its callers.
 */
public class DeleteActivityBroadcastReceiver {
    public DeleteActivityBroadcastReceiver() {
    }

    public DeleteActivityBroadcastReceiver(Object arg0) {
    }
}
