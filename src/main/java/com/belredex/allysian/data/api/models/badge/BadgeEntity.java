package com.belredex.allysian.data.api.models.badge;


/**
 * Written from its callers.
 */
public class BadgeEntity {
    public BadgeEntity() {
    }

    public boolean prize;

    public boolean training;

    public String text_color;

    public int redeemed_date;

    public boolean redeemed;

    public boolean redeemable;

    public Boolean earned;

    public float percent;

    public String description;

    public int total_completed;

    public Long expiration_date;

    public String id;

    public String user;

    public BadgeDetailEntity data;
}
