package com.belredex.allysian.event_bus.socket.challenge;


/**
 * Written from its callers.
 */
public class RedeemChallenge {
    public String promo_code;

    public String challenge;
}
