package com.belredex.allysian.event_bus.appsharingcontest;

import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;


/**
 * Written from its callers.
 */
public class CloseAppSharingContestEvent {
    public ViralityContest contest;
}
