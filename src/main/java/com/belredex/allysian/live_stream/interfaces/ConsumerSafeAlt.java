package com.belredex.allysian.live_stream.interfaces;


/**
 * Written from its callers.
 */
public class ConsumerSafeAlt {
    public void accept(Object arg0) {
    }
}
