package com.belredex.allysian.ui.nearby;

import android.location.Location;

import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;

import java.util.List;

/**
 * The discover/near-me screen as its presenter sees it: the search input (location, tags,
 * audiences, search type), progress, and the results of each kind handed to the list that asked
 * for them.
 */
public interface NearbyListConnectionsView extends MvpView, com.belredex.allysian.ui.base.INotifyPropertyChanged,
        com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel.OnClickViewAllListener {

    /** The group album id meaning "events of no group". */
    Long NO_GROUP_ALBUM_ID = -1L;

    void searchComplete();

    void showProgress();

    void hideProgress();

    void showUnPublished();

    void lockedPost();

    Location getMyLocation();

    String getSearchTags();

    List<Long> getAudienceIds();

    NearMeSearchType getSearchType();

    void switchSearchType(NearMeSearchType oldType);

    void showFlagContentSuccess(ActivityItem activityItem);

    void goToTrainning(String levelId, String tierId, String tierTitle, String postId);

    void goToChannels(String channelId, String channelTitle, String postId);

    void showPeopleSearchResults(List<NearbyPeopleAdapterModel> results, Boolean clearResults, Boolean canLoadMore,
                                 INearbySearchResultHolder<NearbyPeopleAdapterModel> target);

    void showGroupsSearchResults(List<NearbyGroupAdapterModel> results, Boolean clearResults, Boolean canLoadMore,
                                 INearbySearchResultHolder<NearbyGroupAdapterModel> target);

    void showPlacesSearchResults(List<NearbyPlacesAdapterModel> results, Boolean clearResults, Boolean canLoadMore,
                                 INearbySearchResultHolder<NearbyPlacesAdapterModel> target);

    void showOffersSearchResults(List<NearbyOffersAdapterModel> results, Boolean clearResults, Boolean canLoadMore,
                                 INearbySearchResultHolder<NearbyOffersAdapterModel> target);

    void showEventsSearchResults(List<NearbyEventsAdapterModel> results, Boolean clearResults, Boolean canLoadMore,
                                 INearbySearchResultHolder<NearbyEventsAdapterModel> target);

    void showPagesSearchResults(List<NearbyPagesAdapterModel> results, Boolean clearResults, Boolean canLoadMore,
                                INearbySearchResultHolder<NearbyPagesAdapterModel> target);

    void showPostsSearchResults(List<ActivityItem> results, Boolean clearResults, Boolean canLoadMore,
                                INearbySearchResultHolder<ActivityItem> target);

    void showTrendingSearchResults(List<ITrendingSearchAdapterModel> results, Boolean clearResults, Boolean canLoadMore,
                                   INearbySearchResultHolder<ITrendingSearchAdapterModel> target);
}
