package com.belredex.allysian.data.api.models.challenges;


/**
 * Written from its callers.
 */
public class ChallengeCompletion {
    public boolean is_completed;

    public String title;

    public String id;
}
