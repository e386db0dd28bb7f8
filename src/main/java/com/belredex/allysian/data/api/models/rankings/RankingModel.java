package com.belredex.allysian.data.api.models.rankings;


/**
 * Written from its callers.
 */
public class RankingModel {
    public String sortField;

    public String rankType;

    public String linkto;

    public String linkToUrl;

    public String id;

    public String sponsorImagePath;

    public String sponsorImageName;

    public String description;

    public String order;

    public String bgEndColor;

    public String bgStartColor;

    public String periodName;

    public int statActionId;

    public String period;

    public Object getRankType() {
        return (Object) rankType;
    }

    public String getSortField() {
        return sortField;
    }
}
