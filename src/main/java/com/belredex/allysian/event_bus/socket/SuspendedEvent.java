package com.belredex.allysian.event_bus.socket;


/**
 * Written from its callers.
 * The user's suspension changed (suspended socket event): the client admin who did it and whether
 * the user is now suspended.
 */
public class SuspendedEvent {
    private String clientAdmin;
    private Boolean suspended;

    public SuspendedEvent() {
    }

    public SuspendedEvent(String clientAdmin, Boolean suspended) {
        this.clientAdmin = clientAdmin;
        this.suspended = suspended;
    }

    public String getClient_admin() {
        return clientAdmin;
    }

    public boolean getIs_suspended() {
        return Boolean.TRUE.equals(suspended);
    }
}
