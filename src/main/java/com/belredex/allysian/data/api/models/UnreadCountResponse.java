package com.belredex.allysian.data.api.models;

/**
 * Number of chat rooms with messages the user has not seen.
 */
public class UnreadCountResponse {
    public int unseen_count;
}
