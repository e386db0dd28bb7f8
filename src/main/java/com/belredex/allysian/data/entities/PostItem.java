package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class PostItem {
    public String tierTitle;

    public String tierId;

    public String levelId;

    public String channelTitle;

    public String channelId;
}
