package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class StreakProfileResponse {
    public StreakProfileResponse() {
    }


    public class UserStreakInfo {
        public Long bestStreak;
        public Long currentStreak;
    }
}
