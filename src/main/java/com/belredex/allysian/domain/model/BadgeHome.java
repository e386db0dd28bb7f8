package com.belredex.allysian.domain.model;


/**
 * Written from its callers.
 */
public class BadgeHome {
    private Object prize;

    private Object training;

    private Object achievement;

    public Object getAchievement() {
        return achievement;
    }

    public Object getTraining() {
        return training;
    }

    public Object getPrize() {
        return prize;
    }
}
