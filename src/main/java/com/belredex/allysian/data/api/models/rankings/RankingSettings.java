package com.belredex.allysian.data.api.models.rankings;


/**
 * Written from its callers.
 */
public class RankingSettings {
    public String sortField;

    public String rankType;

    public Integer statActionId;

    public String period;

    public String podiumImagePath;

    public String podiumImageName;

    public String title;
}
