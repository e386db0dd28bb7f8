package com.belredex.allysian.event_bus.rxbus;

import com.belredex.allysian.event_bus.rxbus.events.CancelSelfiePostEvent;
import com.belredex.allysian.event_bus.rxbus.events.ErrorUploadSelfieEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieStateEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadProgressEvent;

/**
 * Written from its callers.
 */
public class RxBusPublish {
    public static RxBusPublish getInstance() {
        return null;
    }

    public Object toObservable() {
        return null;
    }

    public void send(SelfieStateEvent arg0) {
    }
}
