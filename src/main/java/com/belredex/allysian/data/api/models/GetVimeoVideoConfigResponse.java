package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class GetVimeoVideoConfigResponse {
    private Object items;

    private Object rankings;

    private Object item;

    private Object message;

    public int request;

    public boolean video;

    public boolean success;

    public Object getMessage() {
        return message;
    }

    public Object getItem() {
        return item;
    }

    public Object getRankings() {
        return rankings;
    }

    public Object getItems() {
        return items;
    }
}
