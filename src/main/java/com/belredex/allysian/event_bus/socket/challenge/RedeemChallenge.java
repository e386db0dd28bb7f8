package com.belredex.allysian.event_bus.socket.challenge;

import com.belredex.allysian.data.api.models.challenges.Challenge;


/**
 * Written from its callers.
 */
public class RedeemChallenge {
    public String promo_code;

    public Challenge challenge;
}
