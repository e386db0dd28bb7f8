package com.belredex.allysian.event_bus.appsharingcontest;


/**
 * Written from its callers.
 */
public class AppSharingContestEvent {
    public int contest_id;
}
