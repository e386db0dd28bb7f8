package com.belredex.allysian.event_bus.rxbus;


/**
 * Written from its callers.
 */
public class RxBus {
    public static RxBus getInstance() {
        return null;
    }

    public Object toObservable() {
        return null;
    }
}
