package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.event_bus.socket.SuspendedEvent;

/**
 * Written from its callers.
 * Listener of SocketManager.connect(SuspendedSocketListener): told when the user's suspension changes.
 */
public interface SuspendedSocketListener {
    void getSuspendedEvent(SuspendedEvent suspendedEvent);
}
