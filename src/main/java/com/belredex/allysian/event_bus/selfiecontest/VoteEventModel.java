package com.belredex.allysian.event_bus.selfiecontest;


/**
 * Written from its callers.
 */
public class VoteEventModel {
    public String user;

    public String photo;

    public String id;
}
