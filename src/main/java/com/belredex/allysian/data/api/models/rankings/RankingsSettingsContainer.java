package com.belredex.allysian.data.api.models.rankings;


/**
 * Written from its callers.
 */
public class RankingsSettingsContainer {
    public String items;
}
