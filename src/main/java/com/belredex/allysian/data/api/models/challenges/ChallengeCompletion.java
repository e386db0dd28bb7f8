package com.belredex.allysian.data.api.models.challenges;


/**
 * Written from its callers.
 */
public class ChallengeCompletion implements java.io.Serializable {
    public boolean is_completed;

    public String title;

    public String id;
}
