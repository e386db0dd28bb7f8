package com.belredex.allysian.ui.nearby;

import android.location.Location;

import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover/near-me presenter as the result lists and the discover screen see it: the searches
 * of each kind, the map counts they leave behind, and the third-party event links.
 */
public interface INearbyListConnectionsPresenter {

    void checkChannelsPublished(String channelId, String channelTitle, String postId);
    void checkTrainingPublished(String trainingId, String tierId, String tierName, String postId);
    void reportActivity(ActivityItem activity);
    List<NearbyLocationCounts> getNearbyPeopleLocationCounts();
    <AdapterModel> void performFollowOrUnfollow(UserEntity userModel, int adapterItemPosition, INearbyPeopleResultHolder<AdapterModel> caller);
    void performFollowOrUnfollow(AlbumFullResponse ent, int adapterItemPosition, IFollowOrUnfollowGroup caller);
    void searchForPeopleNearBy(String query, List<Long> audienceIds, boolean refreshList, INearbySearchResultHolder<NearbyPeopleAdapterModel> caller);
    Boolean getNearmePeopleEnabled();
    void setNearmePeopleEnabled(Boolean nearmePeopleEnabled);
    int getCurrentGroupStartIndex();
    List<NearbyLocationCounts> getNearbyGroupLocationCounts();
    Boolean getNearmeGroupsEnabled();
    void setNearmeGroupsEnabled(Boolean nearMeGroupsEnabled);
    void searchForGroupsNearbyAndAllGroup(List<Ownership> ownerships, String query, List<Long> audienceIds, Location location, Double distance, boolean refreshList, INearbySearchResultHolder<NearbyGroupAdapterModel> caller);
    void searchForGroupsNearby(AlbumFullResponse selectedGroupAll, List<Ownership> ownerships, String query, List<Long> audienceIds, Location center, Double distance, boolean refreshList, INearbySearchResultHolder<NearbyGroupAdapterModel> caller);
    List<NearbyLocationCounts> getNearbyEventsLocationCounts();
    Boolean getNearmeEventsEnabled();
    void setNearmeEventsEnabled(Boolean eventsEnabled);
    void searchForEventsNearby(String query, Location center, Double distance, boolean refreshList, INearbySearchResultHolder<NearbyEventsAdapterModel> caller);
    List<NearbyLocationCounts> getNearbyOffersLocationCounts();
    Boolean getNearmeOffersEnabled();
    void setNearmeOffersEnabled(Boolean offersEnabled);
    void searchForOffersNearby(String query, List<Long> audienceIds, Location center, Double distance, boolean refreshList, INearbySearchResultHolder<NearbyOffersAdapterModel> caller);
    List<NearbyLocationCounts> getNearbyPlacesLocationCounts();
    Boolean getNearmePlacesEnabled();
    void setNearmePlacesEnabled(Boolean nearmePlacesEnabled);
    void searchForPlacesNearby(Boolean useGeoding, String queryTerm, List<Long> audienceIds, Location center, Double distance, boolean refreshList, INearbySearchResultHolder<NearbyPlacesAdapterModel> caller);
    List<NearbyLocationCounts> getNearbyPostLocationCounts();
    String getLandingPageUrl();
    void fetchLandingPageUrl();
    String getThirdPartyToken();
    void searchThirdPartyCredentials(String thirdPartyName);
    void createThirdPartyCredential(String thirdPartyToken, String thirdPartyName);
    String getGeneratedEventUrl(String token, Long eventId, Long groupAlbumId, String searchTerm, Location geocoderLocation);
    String generateThirdPartyName();
    String generateThirdPartyToken();
    void setGroupIdForEvents(Long groupIdForEvents);
    int getCurrentPagesStartIndex();
    void searchForPagesNearbyAndAllPage(List<Ownership> ownerships, String query, List<Long> audienceIds, Location center, Double distance, boolean refreshList, INearbySearchResultHolder<NearbyPagesAdapterModel> caller);
    void searchForPagesNearby(AlbumFullResponse broadcastPageAlbumAll, List<Ownership> ownerships, String query, List<Long> audienceIds, Location center, Double distance, boolean refreshList, INearbySearchResultHolder<NearbyPagesAdapterModel> caller);
    List<NearbyLocationCounts> getNearbyPagesLocationCounts();
    Boolean getNearmePagesEnabled();
    void setNearmePagesEnabled(Boolean flag);
    int getCurrentPostssStartIndex();
    void searchForPostsNearby(DiscoverActivity.DiscoverTabInfo selectedTabInfo, ArrayList<Ownership> ownershipList, String query, List<Long> audienceIds, boolean isRefresh, INearbySearchResultHolder<ActivityItem> caller);
    Boolean getNearmePostEnabled();
    void setNearmePostsEnabled(Boolean flag);
    int getCurrentTrendingsStartIndex();
    void searchForTrendingsNearby(DiscoverActivity.DiscoverTabInfo selectedTabInfo, List<DiscoverActivity.DiscoverTabInfo> tabInfoList, ArrayList<Ownership> ownershipList, String query, List<Long> audienceIds, boolean refreshList, INearbySearchResultHolder<ITrendingSearchAdapterModel> caller);
    Boolean getNearmeTrendingEnabled();
    void setNearmeTrendingEnabled(Boolean flag);

    /**
     * A result list that the discover screen drives: progress, visibility and the last search.
     */
    interface INearbySearchListener {
        void showProgress();

        void hideProgress();

        void showView();

        void hideView();

        void refresh();

        String lastSearchTag();

        List<Long> lastAudienceIds();
    }

    /**
     * How many results lie at one place on the map.
     */
    class NearbyLocationCounts {
        private Location location;
        private String postalCode;
        private int count;

        public static Builder builder() {
            return new Builder();
        }

        public Location getLocation() {
            return location;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public int getCount() {
            return count;
        }

        public static class Builder {
            private final NearbyLocationCounts counts = new NearbyLocationCounts();

            public Builder location(Location location) {
                counts.location = location;
                return this;
            }

            public Builder postalCode(String postalCode) {
                counts.postalCode = postalCode;
                return this;
            }

            public Builder count(int count) {
                counts.count = count;
                return this;
            }

            public NearbyLocationCounts build() {
                return counts;
            }
        }
    }
}
