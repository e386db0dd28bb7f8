package com.belredex.allysian.data.api.models.badge;


/**
 * Written from its callers.
 */
public class RedeemResponse {
    public String promo_code;
}
