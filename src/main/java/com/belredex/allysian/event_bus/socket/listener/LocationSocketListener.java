package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.event_bus.socket.LocationEvent;

/**
 * Written from its callers.
 * Listener of SocketManager.connect(LocationSocketListener): told of each location request (get_location event).
 */
public interface LocationSocketListener {
    void getLocationEvent(LocationEvent locationEvent);
}
