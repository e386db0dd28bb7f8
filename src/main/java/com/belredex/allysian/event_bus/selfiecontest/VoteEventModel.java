package com.belredex.allysian.event_bus.selfiecontest;


/**
 * Written from its callers.
 */
public class VoteEventModel {
    public com.belredex.allysian.data.entities.UserEntity user;

    public com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto photo;

    public String id;
}
