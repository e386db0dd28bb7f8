package com.belredex.allysian.domain.model;

import java.util.List;

/**
 * Written from its callers.
 */
public class BadgeDashboard {
    private List<BadgeCategory> prize;

    private Object training;

    private Object achievement;

    public Object getAchievement() {
        return achievement;
    }

    public Object getTraining() {
        return training;
    }

    public List<BadgeCategory> getPrize() {
        return prize;
    }
}
