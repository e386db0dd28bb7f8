package com.belredex.allysian.event_bus.socket.challenge;


/**
 * Written from its callers.
 */
public class CompleteChallenge {
    public boolean challenge;
}
