package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class GetBadgeResponse {
    private Object items;

    private Object count;

    public boolean training;

    public boolean channels;

    public String id;

    public String tier;

    public String level;

    public Object getCount() {
        return count;
    }

    public Object getItems() {
        return items;
    }
}
