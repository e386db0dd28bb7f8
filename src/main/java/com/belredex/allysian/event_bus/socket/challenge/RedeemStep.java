package com.belredex.allysian.event_bus.socket.challenge;

import com.belredex.allysian.data.api.models.challenges.ChallengeStep;


/**
 * Written from its callers.
 */
public class RedeemStep {
    public String promo_code;

    public ChallengeStep step;

    public String challenge_id;
}
