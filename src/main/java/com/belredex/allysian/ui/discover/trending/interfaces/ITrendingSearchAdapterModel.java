package com.belredex.allysian.ui.discover.trending.interfaces;

import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.discover.DiscoverTabTypes;

/**
 * One block of the trending results (people, groups, pages, posts): the tab it stands for, so
 * that "view all" can switch to that tab.
 */
public interface ITrendingSearchAdapterModel {

    DiscoverTabTypes getSearchTabType();

    DiscoverActivity.DiscoverTabInfo getSearchTabInfo();

    interface OnClickViewAllListener {
        void onViewAllClicked(ITrendingSearchAdapterModel adapterModel);
    }
}
