package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class VirtualOfficeResponse {
    private Long streakCount;

    private Long streakBestCount;

    public Long getStreakBestCount() {
        return streakBestCount;
    }

    public Long getStreakCount() {
        return streakCount;
    }
}
