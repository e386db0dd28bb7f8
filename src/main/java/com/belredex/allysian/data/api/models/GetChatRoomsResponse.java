package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class GetChatRoomsResponse {
    private Object beforeTime;

    public boolean count;

    public String next;

    public String rooms;

    public Object getBeforeTime() {
        return beforeTime;
    }
}
