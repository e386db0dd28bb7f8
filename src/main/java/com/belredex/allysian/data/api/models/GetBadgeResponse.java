package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class GetBadgeResponse {
    private Object items;

    private Object count;

    public Count training;

    public Count channels;

    public String id;

    public String tier;

    public String level;

    public Object getCount() {
        return count;
    }

    public Object getItems() {
        return items;
    }

    /** The unseen count shown on a tab's badge. */
    public static class Count {
        public int text;
    }
}
