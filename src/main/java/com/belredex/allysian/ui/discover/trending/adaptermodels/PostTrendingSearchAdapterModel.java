package com.belredex.allysian.ui.discover.trending.adaptermodels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.discover.DiscoverTabTypes;
import com.belredex.allysian.ui.discover.trending.BaseTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.TrendingSearchAdapter;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.nearby.*;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The POSTS block of the trending results: the tab it stands for and its results.
 */
public class PostTrendingSearchAdapterModel implements ITrendingSearchAdapterModel {

    private final DiscoverActivity.DiscoverTabInfo tabInfo;
    private final List<com.belredex.allysian.data.entities.ActivityItem> results = new ArrayList<>();

    public PostTrendingSearchAdapterModel(DiscoverActivity.DiscoverTabInfo tabInfo, List<com.belredex.allysian.data.entities.ActivityItem> results) {
        this.tabInfo = tabInfo;
        if (results != null) {
            this.results.addAll(results);
        }
    }

    @Override
    public DiscoverTabTypes getSearchTabType() {
        return DiscoverTabTypes.POSTS;
    }

    @Override
    public DiscoverActivity.DiscoverTabInfo getSearchTabInfo() {
        return tabInfo;
    }

    public List<com.belredex.allysian.data.entities.ActivityItem> getResults() {
        return results;
    }

    /** One row per result, in the order they came. */
    public List<PostTrendingSearchResultAdapterModel> getResultAdapterModels() {
        List<PostTrendingSearchResultAdapterModel> rows = new ArrayList<>();
        for (com.belredex.allysian.data.entities.ActivityItem result : results) {
            rows.add(new PostTrendingSearchResultAdapterModel(this, result));
        }
        return rows;
    }

    /**
     * Formats the author of a trending post (the name with its verified badge) for the post rows.
     */
    public static class ActivityItemTrendingSearchResult {

        @Inject
        VerifiedUserLayoutContract.IActivityItemUserNameFormatter userNameFormatter;

        public ActivityItemTrendingSearchResult(android.content.Context context) {
            SkylabApplication.getAppComponent().getCardComponent().inject(this);
            userNameFormatter.setContentProviderContext(context);
        }

        public CharSequence formatAuthor(com.belredex.allysian.data.entities.ActivityItem item) {
            return item.user() == null ? null : userNameFormatter.getFormattedName(item.user(), item);
        }
    }
}
