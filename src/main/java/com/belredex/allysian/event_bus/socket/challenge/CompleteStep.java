package com.belredex.allysian.event_bus.socket.challenge;


/**
 * Written from its callers.
 */
public class CompleteStep {
    public boolean step;

    public boolean challenge;
}
