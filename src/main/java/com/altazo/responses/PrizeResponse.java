package com.altazo.responses;


/**
 * Written from its callers.
 */
public class PrizeResponse {
    public static final String CREATOR = "creator";

    private Object comments;

    private String sponsorAsset;

    private long item;

    public long getItem() {
        return item;
    }

    public String getSponsorAsset() {
        return sponsorAsset;
    }

    public Object getComments() {
        return comments;
    }
}
