package com.belredex.allysian.event_bus.socket.challenge;


/**
 * Written from its callers.
 */
public class RedeemStep {
    public String promo_code;

    public String step;

    public String challenge_id;
}
