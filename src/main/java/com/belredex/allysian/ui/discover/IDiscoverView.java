package com.belredex.allysian.ui.discover;

/** The discover screen as the nearby lists see it: which tab's "view all" list is open. */
public interface IDiscoverView {
    DiscoverActivity.DiscoverTabInfo getCurrentViewAllTabInfo();

    void setCurrentViewAllTabInfo(DiscoverActivity.DiscoverTabInfo discoverTabInfo);

    /** What the screen was opened with (tab, search, place). */
    com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity.NearMeStartParameters getStartParameters();
}
