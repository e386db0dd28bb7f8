package com.belredex.allysian.ui.leaderboard.model;

/**
 * One filter button of the leaderboard and rankings screens: either the global ranking or the
 * ranking of one experience (its tag id and name), and whether it is the selected one.
 */
public class FilterModel {
    public boolean global;
    public boolean selected;
    public long tagId;
    public String name;
}
