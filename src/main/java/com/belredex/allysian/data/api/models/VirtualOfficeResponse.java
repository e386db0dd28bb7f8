package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class VirtualOfficeResponse {
    private Object streakCount;

    private Object streakBestCount;

    public Object getStreakBestCount() {
        return streakBestCount;
    }

    public Object getStreakCount() {
        return streakCount;
    }
}
