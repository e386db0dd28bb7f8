package com.belredex.allysian.event_bus.socket.listener;

/**
 * Written from its callers.
 * Listener of SocketManager.connect(UpdateWLListener): told when the white-label settings changed on the server.
 */
public interface UpdateWLListener {
    void onUpdate();
}
