package com.belredex.allysian.domain.model;


/**
 * Written from its callers.
 */
public class BadgeHome {
    private java.util.List<com.belredex.allysian.data.api.models.badge.BadgeEntity> prize = new java.util.ArrayList<>();

    private java.util.List<com.belredex.allysian.data.api.models.badge.BadgeEntity> training = new java.util.ArrayList<>();

    private java.util.List<com.belredex.allysian.data.api.models.badge.BadgeEntity> achievement = new java.util.ArrayList<>();

    public java.util.List<com.belredex.allysian.data.api.models.badge.BadgeEntity> getAchievement() {
        return achievement;
    }

    public java.util.List<com.belredex.allysian.data.api.models.badge.BadgeEntity> getTraining() {
        return training;
    }

    public java.util.List<com.belredex.allysian.data.api.models.badge.BadgeEntity> getPrize() {
        return prize;
    }
}
