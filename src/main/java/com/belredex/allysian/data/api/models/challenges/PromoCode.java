package com.belredex.allysian.data.api.models.challenges;


/**
 * Written from its callers.
 */
public class PromoCode {
    public long redeemed_date;

    public String promo_code;
}
