package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class LockChat {
    public ChatRoomItem room;

    public String id;

    public String message;

    public String data;

    public int type;
}
