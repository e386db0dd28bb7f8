package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class StreakProfileResponse {
    public StreakProfileResponse() {
    }


    public class UserStreakInfo {
        public Long bestStreak = 0L;
        public Long currentStreak = 0L;
    }
}
