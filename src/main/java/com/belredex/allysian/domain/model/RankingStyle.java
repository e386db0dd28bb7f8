package com.belredex.allysian.domain.model;


/**
 * Written from its callers.
 * The look of the rankings screens from the white-label settings: the main (branding) colour and
 * the name of the community's experience.
 */
public class RankingStyle {
    private String mainColor;
    private String experienceName;

    public RankingStyle() {
    }

    public RankingStyle(String mainColor, String experienceName) {
        this.mainColor = mainColor;
        this.experienceName = experienceName;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getExperienceName() {
        return experienceName;
    }
}
