/*
 * Holds display settings for one leaderboard. The constructor fixes a title, branding colour,
 * experience title, rank type and sort field. A separate group of ranking fields (stat id, period,
 * rank type, sort field and title) and the podium image name and path stay null until their
 * setters are called. Readers of those getters must therefore handle null when the object came
 * only from the constructor.
 */
package com.belredex.allysian.domain.model;

import com.altazo.sdk.enums.RankApiMap;

public class LeaderboardStyle {
    private String brandingColor;
    private String experienceTitle;
    private String rankType;
    /**
     * Sort key for the main leaderboard; the ranking view keeps its own key in rankingSortField,
     * so the two can differ.
     */
    private RankApiMap sortField;
    private String title;
    /**
     * Boxed Integer, so an unset stat id reads as null rather than zero.
     */
    private Integer rankingStatId;
    private String rankingPeriod;
    private String rankingRankType;
    private RankApiMap rankingSortField;
    private String podiumImageName;
    private String podiumImagePath;
    private String rankingTitle;


    /**
     * Parameter order differs from field order: title comes first, then branding colour.
     */
    public  LeaderboardStyle(String title, String brandingColor, String experienceTitle, String rankType, RankApiMap sortField){
        this.brandingColor = brandingColor;
        this.experienceTitle = experienceTitle;
        this.title = title;
        this.rankType = rankType;
        this.sortField =  sortField;

    }

    public String getBrandingColor() {
        return brandingColor;
    }

    public String getExperienceTitle() {
        return experienceTitle;
    }

    public String getRankType() {
        return rankType;
    }

    public RankApiMap getSortField() {
        return sortField;
    }

    public String getTitle() {
        return title;
    }

    public Integer getRankingStatId() {
        return rankingStatId;
    }

    public String getRankingPeriod() {
        return rankingPeriod;
    }

    public String getRankingRankType() {
        return rankingRankType;
    }

    public RankApiMap getRankingSortField() {
        return rankingSortField;
    }

    public String getPodiumImageName() {
        return podiumImageName;
    }

    public String getPodiumImagePath() {
        return podiumImagePath;
    }

    public String getRankingTitle() {
        return rankingTitle;
    }

    public void setPodiumImageName(String podiumImageName) {
        this.podiumImageName = podiumImageName;
    }

    public void setPodiumImagePath(String podiumImagePath) {
        this.podiumImagePath = podiumImagePath;
    }

    public void setRankingPeriod(String rankingPeriod) {
        this.rankingPeriod = rankingPeriod;
    }

    public void setRankingRankType(String rankingRankType) {
        this.rankingRankType = rankingRankType;
    }

    public void setRankingSortField(RankApiMap rankingSortField) {
        this.rankingSortField = rankingSortField;
    }

    public void setRankingStatId(Integer rankingStatId) {
        this.rankingStatId = rankingStatId;
    }

    public void setRankingTitle(String rankingTitle) {
        this.rankingTitle = rankingTitle;
    }

}
