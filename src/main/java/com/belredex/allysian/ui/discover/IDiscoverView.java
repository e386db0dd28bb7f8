package com.belredex.allysian.ui.discover;

/** The discover screen as the nearby lists see it: which tab's "view all" list is open. */
public interface IDiscoverView {
    DiscoverActivity.DiscoverTabInfo getCurrentViewAllTabInfo();
}
