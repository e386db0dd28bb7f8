package com.belredex.allysian.event_bus.socket.challenge;

import com.belredex.allysian.data.api.models.challenges.Challenge;


/**
 * Written from its callers.
 */
public class CompleteChallenge {
    public Challenge challenge;
}
