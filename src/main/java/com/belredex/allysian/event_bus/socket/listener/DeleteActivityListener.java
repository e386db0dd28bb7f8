package com.belredex.allysian.event_bus.socket.listener;

/**
 * Written from its callers.
 * Listener of SocketManager.connect(DeleteActivityListener): told when an activity was deleted.
 */
public interface DeleteActivityListener {
    void onDeleteActivity(String socket_activityId);
}
