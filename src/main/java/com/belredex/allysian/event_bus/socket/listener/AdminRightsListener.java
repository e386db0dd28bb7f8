package com.belredex.allysian.event_bus.socket.listener;

/**
 * Written from its callers.
 * Listener of SocketManager.connect(AdminRightsListener): told when a user's admin rights changed.
 */
public interface AdminRightsListener {
    void adminRightsChanged(String userId);
}
