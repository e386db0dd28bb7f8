package com.belredex.allysian.data.api.models.rankings;


/**
 * Written from its callers.
 */
public class RankingsSettings {
    public boolean active;

    public Object toRankingItemModel() {
        return null;
    }
}
