package com.belredex.allysian.ui.groups;

/**
 * One entry of a profile's recent milestones row: the milestone's title, its icon and when it was
 * reached.
 */
public class RecentMilestonesAdapterModel {

    public String title;

    public String iconUrl;

    public long achievedAt;

    public RecentMilestonesAdapterModel() {
    }
}
