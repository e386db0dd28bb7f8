package com.belredex.allysian.event_bus.broadcast;


/**
 * Written from its callers.
 */
public class ListenerLockChat {
    public ListenerLockChat() {
    }

    public ListenerLockChat(Object arg0) {
    }

    public static class ListenerLock {

    }
}
