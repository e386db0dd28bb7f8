package com.belredex.allysian.data.api.models.challenges;


/**
 * Written from its callers.
 */
public class Challenge {
    public boolean is_completed;

}
