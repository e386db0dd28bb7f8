package com.belredex.allysian.domain.model;

import java.util.List;

/**
 * Written from its callers.
 */
public class BadgeDashboard {
    private List<BadgeCategory> prize = new java.util.ArrayList<>();

    private List<BadgeCategory> training = new java.util.ArrayList<>();

    private List<BadgeCategory> achievement = new java.util.ArrayList<>();

    public List<BadgeCategory> getAchievement() {
        return achievement;
    }

    public List<BadgeCategory> getTraining() {
        return training;
    }

    public List<BadgeCategory> getPrize() {
        return prize;
    }
}
