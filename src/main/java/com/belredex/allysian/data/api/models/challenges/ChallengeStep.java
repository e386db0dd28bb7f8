package com.belredex.allysian.data.api.models.challenges;


/**
 * Written from its callers.
 */
public class ChallengeStep {
    public String type_of_action;

    public String challenge;

    public boolean use_promo_code;

    public long redeemed_date;

    public boolean redeemed;

    public String promo_code;

    public boolean show_phone_number;

    public boolean show_address;

    public int expiration_date;

    public boolean redeemable;

    public String contest_banner_name;

    public String contest_banner_path;

    public String created;

    public DataImageSelfie data;

    public int id;

    public String reward;

    public String title;

    public String phone_number;

    public String address;

    public String text_color;
}
