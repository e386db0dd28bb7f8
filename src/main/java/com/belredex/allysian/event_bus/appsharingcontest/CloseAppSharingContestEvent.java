package com.belredex.allysian.event_bus.appsharingcontest;


/**
 * Written from its callers.
 */
public class CloseAppSharingContestEvent {
    public boolean contest;
}
