package com.belredex.allysian.ui.discover.trending.adaptermodels;

import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.ui.discover.trending.BaseTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;

/** One post among the trending results. */
public class PostTrendingSearchResultAdapterModel extends BaseTrendingSearchResultAdapterModel {

    private final ActivityItem activityItem;

    public PostTrendingSearchResultAdapterModel(ITrendingSearchAdapterModel data, ActivityItem activityItem) {
        super(data);
        this.activityItem = activityItem;
    }

    public ActivityItem getActivityItem() {
        return activityItem;
    }

    @Override
    public int getViewType() {
        return TYPE_POST;
    }
}
