/*
 * Runs the near-me screen, where six tabs (people, groups, places, offers, events, pages) each
 * show their own list fragment, and a map mode draws clustered markers from the presenter's
 * location counts. Start options arrive as a parcelled NearMeStartParameters in the launching
 * Intent. From them onCreate builds the presenter and the fragments, picks a listener for tab
 * changes and starts a device location lookup. The presenter reports back through the view
 * methods: result lists go into the matching fragment and the map is redrawn, while
 * notifyPropertyChanged shows enabled tabs and picks the first. Checking a tab calls
 * switchSearchType, which swaps the fragment in list mode or redraws markers in map mode, and
 * white-label flags from the repository decide whether the map toggle and create buttons show.
 */
package com.belredex.allysian.ui.nearby;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.groups.CreateAffiliateGroupActivity;
import com.belredex.allysian.ui.groups.CreatePageActivity;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.nearby.INearbyListConnectionsPresenter.NearbyLocationCounts;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.altazo.activities.LocationSelectActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.LocationSearchResponse;

import freemarker.template.utility.NullArgumentException;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import kotlin.NotImplementedError;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NearbyListConnectionsActivity
extends BaseActivity
implements NearbyListConnectionsView, OnMapReadyCallback, IDoubleTapMainTabIcon,
        INearbyListConnectionsPresenter.INearbySearchListener
{
    /**
     * Intent extra key under which start() stores the parcelled NearMeStartParameters and onCreate
     * reads them back.
     */
    public static final String START_PARAMETERS = "nearme_start_parameters";

    private static final String TAG = NearbyListConnectionsActivity.class.getCanonicalName();
    /**
     * Request code shared by the create-group and create-page screens, so a RESULT_OK for it
     * refreshes both the groups and the pages lists.
     */
    private static int REQUEST_CODE_CREATE = 238;

    /**
     * Mutable ClusterItem for one map marker; setupMap fills in only the position, so title and
     * snippet stay null on the markers built in this class.
     */
    public static class NearMeClusterItem
    implements ClusterItem
    {
        @Override
        public LatLng getPosition()
        {
            return position;
        }
        public void setPosition(LatLng position)
        {
            this.position = position;
        }
        private LatLng position;

        @Override
        public String getTitle()
        {
            return title;
        }
        public void setTitle(String title)
        {
            this.title = title;
        }
        private String title;

        @Override
        public String getSnippet()
        {
            return snippet;
        }
        public void setSnippet(String snippet)
        {
            this.snippet = snippet;
        }
        private String snippet;

        public static NearMeClusterItemBuilder builder()
        {
            return new NearMeClusterItemBuilder();
        }

        /**
         * Builds items on one reusable field: each setter starts a new item if none is pending,
         * and build hands the pending item back and clears the field. Example: position(a).build()
         * returns an item at a, then title("x").build() starts a fresh item whose position is
         * null. Calling build with nothing pending returns null.
         */
        public static class NearMeClusterItemBuilder
        {
            NearMeClusterItem clusterItem;

            public NearMeClusterItemBuilder start()
            {
                clusterItem = new NearMeClusterItem();
                return this;
            }

            /**
             * The given location must be non-null, since its latitude and longitude are read
             * directly.
             */
            public NearMeClusterItemBuilder position(android.location.Location in)
            {
                if(clusterItem == null)
                {
                    start();
                }

                clusterItem.setPosition(
                        new LatLng(in.getLatitude(), in.getLongitude())
                );

                return this;
            }

            public NearMeClusterItemBuilder title(String in)
            {
                if(clusterItem == null)
                {
                    start();
                }

                clusterItem.setTitle(in);

                return this;
            }

            public NearMeClusterItemBuilder snippet(String in)
            {
                if(clusterItem == null)
                {
                    start();
                }

                clusterItem.setSnippet(in);

                return this;
            }

            public NearMeClusterItem build()
            {
                // Clearing the field after taking the item means later setter calls cannot change
                // an item already handed to the cluster manager.
                NearMeClusterItem ret = this.clusterItem;
                this.clusterItem = null;

                return ret;
            }
        }
    }

    @BindView(R.id.app_bar)          AppBarLayout          appBarLayout;
    @BindView(R.id.app_bar_title)    TextView              appBarTitle;
    @BindView(R.id.ivBack)           AppCompatImageButton  backButton;
    @BindView(R.id.btnCreateGroups)  AppCompatImageButton  btnCreateGroups;
    @BindView(R.id.btnCreatePages)   AppCompatImageButton  btnCreatePages;
    @BindView(R.id.edtSearch)        ClearableEditText     edtSearch;
    @BindView(R.id.ivFilter)         ImageView             ivFilter;
    @BindView(R.id.layout_header_channels)
                                     LinearLayout          layoutHeaderGroups;
    @BindView(R.id.lnEdiText)        LinearLayout          lnEdiText;
    @BindView(R.id.lnSearch)         RelativeLayout        lnSearch;
    @BindView(R.id.mvMap)            MapView               mvMap;
    @BindView(R.id.rbGroups)         RadioButton           rbGroups;
    @BindView(R.id.rbEvents)         RadioButton           rbEvents;
    @BindView(R.id.rbOffers)         RadioButton           rbOffers;
    @BindView(R.id.rbPeople)         RadioButton           rbPeople;
    @BindView(R.id.rbPlaces)         RadioButton           rbPlaces;
    @BindView(R.id.rbPages)          RadioButton           rbPages;
    @BindView(R.id.rootSearch)       LinearLayout          rootSearch;
    @BindView(R.id.search_layout)    LinearLayout          searchBar;
    @BindView(R.id.segmentedTabsNearby)
                                     SegmentedGroup        segmentedTabsNearby;
    @BindView(R.id.tvMap)            AppCompatTextView     tvMap;
    @BindView(R.id.txtCancel)        AppCompatTextView     txtCancel;
    @BindView(R.id.txtSearch)        AppCompatTextView     txtSearch;

    /**
     * Fragment of the visible tab; progress, refresh, tag and audience calls are forwarded to it.
     * It stays null until switchSearchType installs a fragment in list mode, and while it is null
     * those forwards are skipped.
     */
    private INearbyListConnectionsPresenter.INearbySearchListener currentSearchFragment;
    private     GoogleMap                                       googleMap;
    private     Location                                        myLocation;
    private     NearbyListConnectionsPresenter                  presenter;
    /**
     * Told about every tab change; onCreate sets it to the listener from the start options or else
     * to onNearMeSearchTypeChangedListenerDefault.
     */
    private     OnNearMeSearchTypeChangedListener               onNearMeSearchTypeChangedListener;
    private     SupportMapFragment                              mapFragment;
    private     ClusterManager<NearMeClusterItem>               clusterManager;
    /**
     * One builder shared by all setupMap calls; calling start for each location makes every marker
     * a separate object.
     */
    private     NearMeClusterItem.NearMeClusterItemBuilder      nearMeClusterItemBuilder = NearMeClusterItem.builder();

    /**
     * True while the map is shown instead of the list; switchSearchType and onMapClick branch on
     * it.
     */
    private     boolean                                         isMap = false;
    /**
     * Current tab type, null until a tab is first switched to; the map redraw and the
     * location-count lookup read it.
     */
    private     NearMeSearchType                                searchType;
    private     NearbyPeopleListFragment                        peopleListFragment;
    private     NearbyGroupsListFragment                        groupsListFragment;
    private     NearbyPlacesListFragment                        placesListFragment;
    private     NearbyOffersListFragment                        offersListFragment;
    private     NearbyEventsListFragment                        eventsListFragment;
    private     NearbyPagesListFragment                         pagesListFragment;
    /**
     * Decides whether showView and hideView change the segmented tabs' visibility.
     */
    private     boolean                                         isSegmentedControlRequired = true; // default
    /**
     * Set once the first enabled tab has been picked in notifyPropertyChanged, so later property
     * callbacks do not change that choice.
     */
    private     boolean                                         firstSearchStarted = false;
    /**
     * Options read from the launching Intent in onCreate, or the defaults when none were passed,
     * so it is non-null after onCreate.
     */
    NearMeStartParameters                                       startParameters = null;
    /**
     * Latest text from the search box, set by the watcher in eventKeyboard; it is also the
     * fallback search tag and an input to the event URL.
     */
    @Nullable String                                            keyword;
    /**
     * eventDlId is copied from the start options' eventId in onCreate and passed when the event
     * URL is built.
     */
    Long                                                        eventDlId, eventOfferLocationId;
    /**
     * Location picked on the filter screen. Being static, it is shared by every instance of this
     * activity in the process and outlives a recreated activity; getMyLocation prefers it over the
     * device fix.
     */
    private static LocationResponse                             mSelectedLocation;
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private Dialog                                              locationSettingsDialog;
    /**
     * First non-custom location returned by the default location search in
     * performGetDefaultLocation.
     */
    private         LocationResponse                            defaultLocation;
    /**
     * Default reaction to tab changes: shows a create button only on its own tab and only when the
     * repository flag allows it, then re-evaluates the map toggle.
     */
    private         OnNearMeSearchTypeChangedListener           onNearMeSearchTypeChangedListenerDefault =
        new OnNearMeSearchTypeChangedListener()
    {
        @SuppressLint("CheckResult")
        @Override
        public void onNearMeSearchTypeChanged(NearMeSearchType previousSearchType, NearMeSearchType currentSearchType)
        {
            // A new repository is built for each call, and admins are checked against different
            // permission flags than other users. Those flags are read on the io scheduler and
            // applied on the main thread.
            WhiteLabelRepository repo = new WhiteLabelDataRepository(self());
            if (UserDBEntity.loggedInAdmin()) {
                repo.getGroupAdminCanCreateGroups().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    // Example: currentSearchType GROUPS with result true gives VISIBLE; PEOPLE
                    // with true, or GROUPS with false, gives GONE. A null currentSearchType yields
                    // GONE, because equals is called on the constant.
                    btnCreateGroups.setVisibility(NearMeSearchType.GROUPS.equals(currentSearchType) && result ? View.VISIBLE : View.GONE);
                }, Throwable::printStackTrace);
                repo.getPageAdminCanCreatePages()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    btnCreatePages.setVisibility(NearMeSearchType.PAGES.equals(currentSearchType) && result ?
                            View.VISIBLE :
                            View.GONE);
                }, Throwable::printStackTrace);
            } else {
                repo.getUsersCanCreateGroups()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    btnCreateGroups.setVisibility(NearMeSearchType.GROUPS.equals(currentSearchType) && result ? View.VISIBLE : View.GONE);
                }, Throwable::printStackTrace);
                repo.getUsersCanCreatePages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    btnCreatePages.setVisibility(NearMeSearchType.PAGES.equals(currentSearchType) && result ?
                            View.VISIBLE :
                            View.GONE);
                }, Throwable::printStackTrace);
            }


            // Each of the three flag callbacks stores its own value, taking null as false, then
            // recomputes the toggle from all three stored fields. Whichever callback runs last
            // decides, using the values known at that moment.
            repo.getDisableLocationMapViewsAcrossApp().subscribe(result -> {
                self().disableLocationMapsAcrossApp = result != null ? result : false;
                boolean isCurrentTypeGroups = NearMeSearchType.GROUPS.equals(currentSearchType);
                showMapsButton(self().disableLocationMapsAcrossApp, self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isCurrentTypeGroups);
            });

            repo.getDisableLocationWithinNearmeAll().subscribe(result -> {
                self().disableNearmeLocationMaps = result != null ? result : false;
                boolean isCurrentTypeGroups = NearMeSearchType.GROUPS.equals(currentSearchType);
                showMapsButton(self().disableLocationMapsAcrossApp,self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isCurrentTypeGroups);
            });

            repo.getEnableLocationWithinGroups().subscribe(result -> {
                self().enableLocationWithinGroups = result != null ? result : false;
                boolean isCurrentTypeGroups = NearMeSearchType.GROUPS.equals(currentSearchType);
                showMapsButton(self().disableLocationMapsAcrossApp, self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isCurrentTypeGroups);
            });

            // The pages tab is list-only: passing true as the first argument makes showMapsButton
            // hide the toggle.
            if (NearMeSearchType.PAGES.equals(currentSearchType))
                showMapsButton(true, true, false, false); // we don't want to show other
            // than list for pages
        }
    };
    private LocationManager               mLocationManager;
    /**
     * Network-provider listener registered by getLocation; it keeps receiving fixes until it is
     * removed.
     */
    private LocationListener              locationListenerNetwork = new LocationListener()
    {
        @Override
        public void onLocationChanged(Location location)
        {
            // Updates are removed after the first fix, so each request takes one location; the
            // permission check wraps the removal.
            if (ActivityCompat.checkSelfPermission(self(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
                mLocationManager.removeUpdates(locationListenerNetwork);
            }
            // With a fix stored, performGetDefaultLocation takes its search branch instead of
            // asking for a location again.
            self().myLocation = location;
            self().performGetDefaultLocation();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {

        }

        @Override
        public void onProviderEnabled(String provider)
        {

        }

        @Override
        public void onProviderDisabled(String provider)
        {
            // A disabled provider cannot deliver a fix, so the user is offered the system location
            // settings.
            openLocationOptions();
        }
    };

    /**
     * These three fields mirror white-label flags that showMapsButton combines; each repository
     * callback overwrites one of them.
     */
    private boolean disableLocationMapsAcrossApp = false;
    private boolean disableNearmeLocationMaps = false;
    /**
     * Starts true, so until the repository answers, the groups tab is treated as allowed to show
     * the map.
     */
    private boolean enableLocationWithinGroups = true; // need to check this on groups, only show map if true

    @Override
    public void onDoubleTappedMainTabIcon()
    {
        // Passed on only when the visible fragment also handles a double tap; otherwise the tap is
        // ignored.
        if ((currentSearchFragment != null) && (currentSearchFragment instanceof IDoubleTapMainTabIcon))
            ((IDoubleTapMainTabIcon) currentSearchFragment).onDoubleTappedMainTabIcon();
    }

    @Override
    public Location getMyLocation()
    {
        // Order of choice: the picked filter location, then the device fix, then the fixed
        // fallback coordinates. The picked location is copied into a new Location tagged with the
        // GPS provider name.
        if (mSelectedLocation != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(mSelectedLocation.getLatitude());
            location.setLongitude(mSelectedLocation.getLongitude());
            return location;
        } else {
            Location location = myLocation;
            if (location == null) {
                // Fallback for when no fix has arrived yet, so callers always get a non-null
                // Location.
                location = new Location("");
                location.setLatitude(defaultLatitude);
                location.setLongitude(defaultLongitude);
            }
            return location;
        }
    }

    @Override
    public void showProgress()
    {
        if(currentSearchFragment != null)
            currentSearchFragment.showProgress();
    }

    @Override
    public void hideProgress()
    {
        if(currentSearchFragment != null)
            currentSearchFragment.hideProgress();
    }

    @Override
    public void searchComplete()
    {
        hideProgress();
    }

    /**
     * Restores list mode: the fragment's content comes back, and the tabs too when enabled. The
     * search bar stays hidden both here and in hideView.
     */
    @Override
    public void showView()
    {
        if(currentSearchFragment != null)
            currentSearchFragment.showView();

        if(isSegmentedControlRequired)
            segmentedTabsNearby.setVisibility(View.VISIBLE);

        searchBar.setVisibility(View.GONE);

    }

    /**
     * Used when switching to the map: hides the list fragment's content and the tabs.
     */
    @Override
    public void hideView()
    {
        if(currentSearchFragment != null)
            currentSearchFragment.hideView();

        if(isSegmentedControlRequired)
            segmentedTabsNearby.setVisibility(View.GONE);

        searchBar.setVisibility(View.GONE);
    }

    @Override
    public void refresh()
    {
        if(currentSearchFragment != null)
            currentSearchFragment.refresh();
    }

    @Override
    public String lastSearchTag()
    {
        // The fragment's own tag wins; keyword is used only while no fragment is current.
        String ret = null;

        if(currentSearchFragment != null)
            ret = currentSearchFragment.lastSearchTag();
        else
        {
            ret = keyword;
        }

        return ret;
    }

    @Override
    public String getSearchTags() {
        return keyword;
    }

    @Override
    public List<Long> lastAudienceIds()
    {
        List<Long> ret = null;

        // Null when no fragment is current.
        if(currentSearchFragment != null)
            ret = currentSearchFragment.lastAudienceIds();

        return ret;
    }

    @Override
    public List<Long> getAudienceIds() {
        return null;
    }

    @Override
    public void showPostsSearchResults(List<ActivityItem> posts, Boolean refresh, Boolean areMoreResultsAvailable,
    INearbySearchResultHolder<ActivityItem> caller) {

    }

    @Override
    public void showPeopleSearchResults(List<NearbyPeopleAdapterModel> results, Boolean refresh, Boolean areMoreResultsAvailable,
    INearbySearchResultHolder<NearbyPeopleAdapterModel> caller)
    {
        // A refresh replaces the list and anything else appends a further page; each result method
        // below follows the same pattern. All six fragments exist once onCreate has run.
        if(refresh)
            peopleListFragment.setSearchResults(results);
        else
            peopleListFragment.addSearchResults(results);
        peopleListFragment.areMoreResultsAvailable(areMoreResultsAvailable);

        // Markers come from the presenter's counts for the current tab, not from the list just
        // received; setupMap draws nothing if the map is not ready yet.
        List<NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(searchType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    @Override
    public void showGroupsSearchResults(List<NearbyGroupAdapterModel> results, Boolean refresh, Boolean areMoreResultsAvailable,
    INearbySearchResultHolder<NearbyGroupAdapterModel> caller)
    {
        if(refresh)
            groupsListFragment.setSearchResults(results);
        else
            groupsListFragment.addSearchResults(results);
        groupsListFragment.areMoreResultsAvailable(areMoreResultsAvailable);

        List<NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(searchType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    @Override
    public void showPlacesSearchResults(List<NearbyPlacesAdapterModel> results, Boolean refresh, Boolean areMoreResultsAvailable,
                                        INearbySearchResultHolder<NearbyPlacesAdapterModel> caller)
    {
        if(refresh)
            placesListFragment.setSearchResults(results);
        else
            placesListFragment.addSearchResults(results);
        placesListFragment.areMoreResultsAvailable(areMoreResultsAvailable);

        List<NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(searchType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    @Override
    public void showTrendingSearchResults(List<ITrendingSearchAdapterModel> results, Boolean refresh, Boolean areMoreResultsAvailable,
    INearbySearchResultHolder<ITrendingSearchAdapterModel> caller)
    {
    }

    @Override
    public void showFlagContentSuccess(ActivityItem activityItem)
    {
    }

    @Override
    public void showOffersSearchResults(List<NearbyOffersAdapterModel> davElFirstTenOffers, Boolean refresh, Boolean areMoreResultsAvailable,
        INearbySearchResultHolder<NearbyOffersAdapterModel> caller)
    {
        if(refresh)
            offersListFragment.setSearchResults(davElFirstTenOffers);
        else
            offersListFragment.addSearchResults(davElFirstTenOffers);
        offersListFragment.areMoreResultsAvailable(areMoreResultsAvailable);

        List<NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(searchType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    @Override
    public void showEventsSearchResults(List<NearbyEventsAdapterModel> davElFirstTenEvents, Boolean refresh,
    Boolean areMoreResultsAvailable, INearbySearchResultHolder<NearbyEventsAdapterModel> caller)
    {
        if(refresh)
            eventsListFragment.setSearchResults(davElFirstTenEvents);
        else
            eventsListFragment.addSearchResults(davElFirstTenEvents);
        eventsListFragment.areMoreResultsAvailable(areMoreResultsAvailable);

        List<NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(searchType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    @Override
    public void showPagesSearchResults(List<NearbyPagesAdapterModel> davElFirstTenPages, Boolean refresh,
    Boolean areMoreResultsAvailable, INearbySearchResultHolder<NearbyPagesAdapterModel> caller)
    {
        if(refresh)
            pagesListFragment.setSearchResults(davElFirstTenPages);
        else
            pagesListFragment.addSearchResults(davElFirstTenPages);
        pagesListFragment.areMoreResultsAvailable(areMoreResultsAvailable);

        List<NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(searchType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    @Override
    public NearMeSearchType getSearchType()
    {
        return searchType;
    }

    @Override
    public void lockedPost() {

    }

    @Override
    public void showUnPublished() {

    }

    @Override
    public void onViewAllClicked(ITrendingSearchAdapterModel trendingSearchAdapterModel) {

    }

    @Override
    public void goToChannels(String channelId, String channelTitle, String contentId) {

    }

    @Override
    public void goToTrainning(String currentTierCode, String subTierCode, String subTierId, String postId) {

    }

    /**
     * The listener is told about the change before anything else. In map mode searchType is
     * updated and the markers are redrawn, then the method returns early; the visible fragment is
     * swapped when the list is shown again.
     */
    @Override
    public void switchSearchType(NearMeSearchType nearMeSearchType)
    {
        // Captured before anything changes so the listener gets the previous type, which may equal
        // the new one.
        NearMeSearchType oldSearchType = searchType;

        if(onNearMeSearchTypeChangedListener != null)
            onNearMeSearchTypeChangedListener.onNearMeSearchTypeChanged(oldSearchType, nearMeSearchType);

        if(isMap)
        {
            searchType = nearMeSearchType;
            setupMapForSearchType(nearMeSearchType);
            return;
        }

        // In list mode each type installs its own fragment and makes it current. A type outside
        // these six throws NotImplementedError before searchType changes.
        switch (nearMeSearchType)
        {
            case PEOPLE:
                setFragment(R.id.fragment_container, peopleListFragment);
                currentSearchFragment = peopleListFragment;
                break;
            case GROUPS:
                setFragment(R.id.fragment_container, groupsListFragment);
                currentSearchFragment = groupsListFragment;
                break;
            case PLACES:
                setFragment(R.id.fragment_container, placesListFragment);
                currentSearchFragment = placesListFragment;
                break;
            case OFFERS:
                setFragment(R.id.fragment_container, offersListFragment);
                currentSearchFragment = offersListFragment;
                break;
            case EVENTS:
                setFragment(R.id.fragment_container, eventsListFragment);
                currentSearchFragment = eventsListFragment;
                break;
            case PAGES:
                setFragment(R.id.fragment_container, pagesListFragment);
                currentSearchFragment = pagesListFragment;
                break;
            default:
                throw new NotImplementedError();
        }

        // Assigned only after the fragment is in place, so a failed switch leaves the old type.
        searchType = nearMeSearchType;
        showHideSearchBar(searchType);
        // Redraws the segmented control, since the checked tab may have changed.
        segmentedTabsNearby.updateBackground();
    }

    /**
     * Start options for this screen, carried in the launching Intent. Only the selector flag,
     * initial search, app-bar flag and event id go through the Parcel. A copy read back from a
     * Parcel has availableNearMeSearches and listener set to null.
     */
    public static class NearMeStartParameters implements Parcelable
    {
        /**
         * Boxed but unboxed in hashCode, writeToParcel, onCreate and getAppBarTitle, so it must be
         * set; defaultParameters sets it to true.
         */
        public Boolean showNearMeSearchTypeSelector;
        public List<NearMeSearchType>
            availableNearMeSearches;
        public NearMeSearchType
            initialSearch = null;
        public Boolean
            showAppBar = false;
        public @Nullable OnNearMeSearchTypeChangedListener
            listener = null;
        /**
         * Null means no event. writeToParcel stores null as 0, and the Parcel constructor turns
         * any value of 0 or less back into null.
         */
        public Long eventId;

        private NearMeStartParameters()
        {

        }

        /**
         * Fields must be read in the order writeToParcel writes them: selector byte, type name,
         * app-bar byte, event id.
         */
        protected NearMeStartParameters(Parcel in)
        {
            showNearMeSearchTypeSelector = in.readByte() != 0;
            String initialSearchType = in.readString();

            // writeToParcel writes an empty string for a null initialSearch, so an empty string
            // maps back to null. Any other string must be a NearMeSearchType name, or valueOf
            // throws.
            if (!TextUtils.isEmpty(initialSearchType)) {
                initialSearch = NearMeSearchType.valueOf(initialSearchType);
            }

            showAppBar = in.readByte() != 0;

            long eventDlIdRepo = in.readLong();
            // Example: eventId 42 is written as 42 and read back as 42, while null is written as 0
            // and read back as null.
            if (eventDlIdRepo > 0) {
                eventId = eventDlIdRepo;
            } else {
                eventId = null;
            }
        }

        public static NearMeStartParametersBuilder builder()
        {
            return new NearMeStartParametersBuilder();
        }

        public static final Creator<NearMeStartParameters>
            CREATOR = new Creator<NearMeStartParameters>()
        {
            @Override
            public NearMeStartParameters createFromParcel(Parcel in)
            {
                return new NearMeStartParameters(in);
            }

            @Override
            public NearMeStartParameters[] newArray(int size)
            {
                return new NearMeStartParameters[size];
            }
        };

        /**
         * Returns 0, as no field holds a file descriptor.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public boolean equals(Object otherObj)
        {
            boolean ret = true;

            if(this == otherObj)
                return ret;

            if((otherObj == null) || (getClass() != otherObj.getClass()))
                return false;

            NearMeStartParameters other = (NearMeStartParameters) otherObj;

            // Compares the selector flag, the app-bar flag and the initial search; unset values
            // match only unset values.
            ret &= Objects.equals(showNearMeSearchTypeSelector, other.showNearMeSearchTypeSelector);
            ret &= Objects.equals(showAppBar, other.showAppBar);
            ret &= Objects.equals(initialSearch, other.initialSearch);

            return ret;
        }

        @Override
        public int hashCode()
        {
            // Uses the same three fields as equals, so equal objects hash alike. Example: selector
            // true, app bar false and an initialSearch with ordinal 2 give 1 + 0 + 2000 = 2001.
            // Both Boolean flags must be non-null to be unboxed.
            int ret = 0;

            ret += (showNearMeSearchTypeSelector ? 1 : 0);
            ret += ((showAppBar ? 1 : 0) * 10);
            ret += ((initialSearch != null ? initialSearch.ordinal() : 0) * 1000);

            return ret;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeByte((byte) (showNearMeSearchTypeSelector ? 1 : 0));
            // An empty string marks a missing initial search; the Parcel constructor reads it back
            // as null.
            dest.writeString(initialSearch != null ? initialSearch.name() : "");
            dest.writeByte((byte) (showAppBar ? 1 : 0));
            dest.writeLong(eventId != null ? eventId : 0);
        }

        /**
         * Every setter writes into nearMeStartParameters directly, so start or defaultParameters
         * must come first or the setter dereferences null. build does not reset the field, so
         * later setter calls change the instance already returned.
         */
        public static class NearMeStartParametersBuilder
        {
            private NearMeStartParametersBuilder()
            {

            }

            private NearMeStartParameters nearMeStartParameters = null;

            public NearMeStartParametersBuilder start()
            {
                nearMeStartParameters = new NearMeStartParameters();
                return this;
            }

            public NearMeStartParameters build()
            {
                return nearMeStartParameters;
            }

            /**
             * Starts a new instance with no initial search and the selector shown. showAppBar
             * keeps its field default of false and eventId stays null.
             */
            public NearMeStartParametersBuilder defaultParameters()
            {
                start().initialSearch(null)
                    .showSearchTypeSelector(true);

                return this;
            }

            public NearMeStartParametersBuilder initialSearch(NearMeSearchType in)
            {
                this.nearMeStartParameters.initialSearch = in;

                return this;
            }

            public NearMeStartParametersBuilder showSearchTypeSelector(boolean in)
            {
                this.nearMeStartParameters.showNearMeSearchTypeSelector = in;

                return this;
            }

            public NearMeStartParametersBuilder showAppBar(boolean in)
            {
                this.nearMeStartParameters.showAppBar = in;

                return this;
            }

            public NearMeStartParametersBuilder setAvailableSearchTypes(List<NearMeSearchType> in)
            {
                this.nearMeStartParameters.availableNearMeSearches = in;

                return this;
            }

            public NearMeStartParametersBuilder setSearchTypesListener(OnNearMeSearchTypeChangedListener in)
            {
                this.nearMeStartParameters.listener = in;

                return this;
            }

            public NearMeStartParametersBuilder setEventId(Long eventId)
            {
                this.nearMeStartParameters.eventId = eventId;

                return this;
            }

        }
    }

    /**
     * Called by switchSearchType with the old and new types, and by onResume with the current type
     * as both arguments; before any tab is chosen either argument may be null.
     */
    public interface OnNearMeSearchTypeChangedListener
    {
        void onNearMeSearchTypeChanged(NearMeSearchType oldSearchType, NearMeSearchType nearMeSearchType);
    }

    private void performSearch()
    {
    }

    private void setItemListener()
    {
    }

    private void showHideSearchBar(NearMeSearchType searchType)
    {
    }

    /**
     * Returning true makes dispatchTouchEvent pass every multi-pointer event on; a subclass can
     * return false to swallow them.
     */
    protected boolean enableMultiTouch()
    {
        return true;
    }

    /**
     * Gives the anonymous listeners and lambdas a way to reach this activity and its private
     * fields.
     */
    private NearbyListConnectionsActivity self()
    {
        return this;
    }

    /**
     * Fixed coordinates that getMyLocation uses when there is neither a picked location nor a
     * device fix.
     */
    private static Double   defaultLatitude = 39.0997, defaultLongitude = -94.5786;

    /**
     * Registers the network listener with zero minimum time and distance, so it gets every update,
     * then checks the last known fix. mLocationManager must already be set; onCreate assigns it
     * before the first lookup.
     */
    protected void getLocation() {
        //getting the location from network provider
        mLocationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0,
                0, locationListenerNetwork);
        myLocation = mLocationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // A cached fix is enough: updates stop at once and the default search runs. Otherwise the
        // listener stores the first delivered fix and triggers the same search.
        if (myLocation != null) {
            mLocationManager.removeUpdates(locationListenerNetwork);
            performGetDefaultLocation();
        }
    }

    @SuppressLint("CheckResult")
    private void performGetDefaultLocation() {
        // With no fix yet, the lookup goes through
        // NearbyListConnectionsActivityPermissionsDispatcher instead of calling getLocation
        // directly. getLocation calls back here only once myLocation is non-null.
        if (myLocation == null) {
            NearbyListConnectionsActivityPermissionsDispatcher.getLocationWithPermissionCheck(this);
        } else {
            // Runs a background search around the fix with no progress or error UI; a boolean
            // resource decides whether geocoding is used.
            AltazoApiHelper.set(self(), "location_search_default")
                    .displayUi(false)
                    .displayErrorUi(false)
                    .accountId(UserDBEntity.loggedInId())
                    .locationApi()

                    .performSearchLocations(
                            myLocation,
                            null,
                            null,
                            null,
                            50.0,
                            getResources()
                                    .getBoolean(R.bool.location_search_use_geocode),
                            0,
                            100,
                            new IOnFinished<LocationSearchResponse>()
                            {
                                @Override
                                public void onFinished(AltazoApiCall.Status status, LocationSearchResponse responseObject, AltazoException e, Object... parameters) {
                                    switch(status)
                                    {
                                        case Valid:
                                            // The first location whose type is not "CUSTOM"
                                            // becomes defaultLocation. If every result is custom,
                                            // or the list is empty, defaultLocation keeps its
                                            // earlier value. Each location's type must be non-null
                                            // for equals to be called on it.
                                            for (LocationResponse location : responseObject.getLocations()) {
                                                if (!location.getType().equals("CUSTOM")) {
                                                    defaultLocation = location;
                                                    break;
                                                }
                                            }
                                            break;
                                        default:
                                            // Any status other than Valid only shows a generic
                                            // error toast and leaves defaultLocation as it was.
                                            ToastHelp.textUnknownErrorPleaseTryAgain();
                                    }
                                }
                            });
        }
    }

    /**
     * Yes opens the system location source settings; both buttons dismiss the dialog first.
     */
    private void openLocationOptions() {
        // notify user
        locationSettingsDialog = DialogHelper
                .constructAlertDialogWithYesNoButton(
                        self(),
                        getString(R.string.location_permission_dialog_title),
                        getString(R.string.location_permission_dialog_message_lower_m),
                        new DialogHelper.OnDialogYesNoButtonClickedListener() {
                            @Override
                            public void onYesClick() {
                                locationSettingsDialog.dismiss();
                                startActivity(new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }

                            @Override
                            public void onNoClick() {
                                locationSettingsDialog.dismiss();
                            }
                        });
        locationSettingsDialog.show();
    }

    /**
     * Entry point for callers; the options travel as a Parcelable extra, so only the fields
     * writeToParcel writes reach the new activity.
     */
    public static void start(Context context, NearMeStartParameters startParameters)
    {
        Intent intent = new Intent(context, NearbyListConnectionsActivity.class);
        intent.putExtra(START_PARAMETERS, startParameters);
        context.startActivity(intent);
    }

    /**
     * Request code for the location filter screen that onFilterClicked opens.
     */
    private static int LOCATION_SEARCH = 7384;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful create refreshes both lists, because groups and pages share this request
        // code.
        if (requestCode == REQUEST_CODE_CREATE) {
            if (resultCode == Activity.RESULT_OK) {
                if (groupsListFragment != null) {
                    groupsListFragment.onRefresh();
                }
                if (pagesListFragment != null) {
                    pagesListFragment.onRefresh();
                }
            }
        } else if (requestCode == LOCATION_SEARCH) {
            // An OK result with data stores the picked location, which may be null if the extra is
            // missing. Any other outcome clears it, so getMyLocation falls back to the device fix.
            // Either way the current fragment is refreshed.
            if (resultCode == RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                LocationResponse selectedLocation = BundleHelp.getParcelable(extras, "location_response", null);
                mSelectedLocation = selectedLocation;
            } else {
                mSelectedLocation = null;
            }
            refresh();
        }
        // Checked for every request code and after the branches above, so a create result carrying
        // this extra refreshes both lists twice.
        if (data != null && data.hasExtra("notify_group_deleted")) {
            if (groupsListFragment != null) {
                groupsListFragment.onRefresh();
            }
            if (pagesListFragment != null) {
                pagesListFragment.onRefresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout is set first, because the views used below come from it.
        setContentView(R.layout.activity_nearby_list);

        Intent receivedIntent = getIntent();

        if(receivedIntent != null)
            startParameters = receivedIntent.getParcelableExtra(START_PARAMETERS);

        // Missing options fall back to the defaults: selector shown, no initial search, no app
        // bar.
        if(startParameters == null)
            startParameters = NearMeStartParameters.builder()
                .defaultParameters()
                .build();

        eventDlId = startParameters.eventId;

        // Assigned before the location lookup starts, because getLocation uses it.
        mLocationManager = (LocationManager)
            getSystemService(LOCATION_SERVICE);
        performGetDefaultLocation();

        // The presenter gets this activity twice, as its constructor argument and as the bound
        // view.
        presenter =
            new NearbyListConnectionsPresenter(this);
        presenter.bindView(this);

        // Each fragment gets this activity and the shared presenter. All six are created up front
        // so the result callbacks can reach any of them.
        peopleListFragment  = NearbyPeopleListFragment.newInstance(this, presenter, null);
        groupsListFragment  = NearbyGroupsListFragment.newInstance(this, presenter, null);
        placesListFragment  = NearbyPlacesListFragment.newInstance(this, presenter, null);
        offersListFragment  = NearbyOffersListFragment.newInstance(this, presenter, null);
        eventsListFragment  = NearbyEventsListFragment.newInstance(this, presenter, null);
        pagesListFragment   = NearbyPagesListFragment.newInstance(this, presenter, null);

        setItemListener();
        // Registers the tab listener, when a white-label presenter exists, before any tab is
        // checked below, so activating the initial tab runs switchSearchType.
        setupSegmentedControl();

        // A listener from the start options replaces the default one entirely, so the default
        // create-button logic does not run in that case.
        if(startParameters.listener != null)
            setOnNearMeSearchTypeChangedListener(startParameters.listener);
        else
            setOnNearMeSearchTypeChangedListener(onNearMeSearchTypeChangedListenerDefault);

        presenter.getEnabledTabs();
        segmentedTabsNearby.updateBackground();

        // Unboxes the flag; the defaults set it to true, so the tabs show unless a caller turns
        // them off.
        if (!startParameters.showNearMeSearchTypeSelector)
            segmentedTabsNearby.setVisibility(View.GONE);

        eventKeyboard();

        String appTitle = getAppBarTitle(startParameters);

        appBarTitle.setText(appTitle);

        // A fixed initial search checks its tab and hides the others, which leaves one tab for the
        // session.
        if(startParameters.initialSearch != null)
            activateTabByInitialSearch(startParameters.initialSearch, segmentedTabsNearby);

        if(startParameters.showAppBar)
        {
            appBarLayout.setVisibility(View.VISIBLE);
            // This sets only the initial visibility; the change listener may change it later.
            // INVISIBLE keeps the button's space in the layout.
            btnCreateGroups.setVisibility(startParameters.initialSearch == NearMeSearchType.GROUPS ? View.VISIBLE : View.INVISIBLE);
            btnCreatePages.setVisibility(startParameters.initialSearch == NearMeSearchType.PAGES ? View.VISIBLE : View.INVISIBLE);
        }
        else
        {
            appBarLayout.setVisibility(View.GONE);
        }

        // MapView needs the lifecycle forwarded to it. onCreate must reach it before getMapAsync,
        // and onMapReady is called later.
        mvMap.onCreate(savedInstanceState);
        mvMap.getMapAsync(this);

        setColorFilterWhiteLabel(backButton);
        setColorFilterWhiteLabel(btnCreatePages);
        setColorFilterWhiteLabel(btnCreateGroups);
        setColorFilterWhiteLabel(tvMap);
        // each create button's word (the other child of its frame) shows and hides with its button
        for (View create : new View[]{btnCreateGroups, btnCreatePages})
            create.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                    ((android.view.ViewGroup) create.getParent()).getChildAt(1).setVisibility(create.getVisibility()));
    }

    /**
     * Checks the tab that matches initialSearch and hides every other tab.
     */
    private void activateTabByInitialSearch(NearMeSearchType initialSearch, SegmentedGroup segmentedTabsNearby)
    {
        // A null type is rejected with an exception before any tab changes.
        if(initialSearch == null)
            throw new NullArgumentException("The argument 'initialSearch' for method activateTabByInitialSearch");

        // Without a group there are no tabs to walk, and nothing happens.
        int childCount = segmentedTabsNearby != null ? segmentedTabsNearby.getChildCount() : 0;

        for(int tabCtr = 0;
            tabCtr < childCount;
            ++tabCtr)
        {
            try
            {
                // A child that is not a RadioButton fails the cast; the catch logs it and the loop
                // moves on to the next child.
                RadioButton tab = (RadioButton) segmentedTabsNearby.getChildAt(tabCtr);

                if(tab != null)
                {
                    // An id outside the six tabs makes mapR_Id_ToNearMeSearch throw
                    // NotImplementedError, which is an Error and is not caught by the Exception
                    // handler below.
                    if(initialSearch.equals(mapR_Id_ToNearMeSearch(tab.getId())))
                    {
                        // Checking the tab fires the group's checked-change listener, if one is
                        // registered, which calls switchSearchType for this type.
                        tab.setChecked(true);
                        tab.setVisibility(View.VISIBLE);
                        continue;
                    }
                    else
                    {
                        tab.setVisibility(View.GONE);
                    }
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "Exception Caught!", e);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        mvMap.onResume();

        // Passing the current type as both old and new makes the listener recompute the create
        // buttons and map toggle on each resume; before any tab is chosen both are null.
        if(onNearMeSearchTypeChangedListener != null)
            onNearMeSearchTypeChangedListener.onNearMeSearchTypeChanged(searchType, searchType);

        showHideSearchBar(searchType);

        // These subscriptions run on every resume, even when a caller's listener has replaced the
        // default one.
        WhiteLabelRepository repo = new WhiteLabelDataRepository(self());
        repo.getDisableLocationMapViewsAcrossApp().subscribe(result -> {
            self().disableLocationMapsAcrossApp = result != null ? result : false;
            boolean isCurrentTypeGroups = NearMeSearchType.GROUPS.equals(searchType);
            showMapsButton(self().disableLocationMapsAcrossApp,self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isCurrentTypeGroups);
        });

        repo.getDisableLocationWithinNearmeAll().subscribe(result -> {
            self().disableNearmeLocationMaps = result != null ? result : false;
            boolean isCurrentTypeGroups = NearMeSearchType.GROUPS.equals(searchType);
            showMapsButton(self().disableLocationMapsAcrossApp,self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isCurrentTypeGroups);
        });

        repo.getEnableLocationWithinGroups().subscribe(result -> {
            self().enableLocationWithinGroups = result != null ? result : false;
            boolean isCurrentTypeGroups = NearMeSearchType.GROUPS.equals(searchType);
            showMapsButton(self().disableLocationMapsAcrossApp,self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isCurrentTypeGroups);
        });

        if (NearMeSearchType.PAGES.equals(searchType))
            showMapsButton(true, true, false, false); // we don't want to show other
            // than list for pages

        performSearch();
    }

    /**
     * Decision order: the app-wide switch hides the toggle outright. Otherwise, when near-me maps
     * are disabled, the toggle shows only on the groups tab with groups maps enabled. In every
     * other case it shows. Example: false, true, true, true gives VISIBLE; the same with
     * isCurrentTypeGroups false gives GONE.
     */
    private void showMapsButton(boolean disableLocationMapsAcrossApp, boolean disableNearmeLocationMaps,
    boolean enableLocationWithinGroups,
    boolean isCurrentTypeGroups)
    {
        if (disableLocationMapsAcrossApp)
        {
            tvMap.setVisibility(View.GONE);
        } else if (disableNearmeLocationMaps)
        {
            // if disabled follow next branding property:
            // toggle usage for only display of Location Maps within Groups
            if (enableLocationWithinGroups && isCurrentTypeGroups) {
                tvMap.setVisibility(View.VISIBLE);
            } else tvMap.setVisibility(View.GONE);
        } else tvMap.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mvMap.onPause();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        mvMap.onStart();
    }

    @Override
    protected void onStop()
    {
        // The map is stopped before the activity's own onStop, the reverse of onStart's order.
        mvMap.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // Stops network updates so the listener no longer fires once the activity is gone; the
        // null check covers a destroy before the manager was assigned.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListenerNetwork);
        }
        mvMap.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch()
    {
        // Swaps the collapsed search row for the edit field, focuses it and opens the keyboard.
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        rootSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel()
    {
        // setText notifies the watcher added in eventKeyboard; then the row collapses back and the
        // keyboard hides.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        rootSearch.setVisibility(View.VISIBLE);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.ivBack)
    void onBackClick()
    {
        onBackPressed();
    }

    @OnClick(R.id.tvMap)
    public void onMapClick()
    {
        // Map to list: the label and mode flip back, the list content returns and the map hides
        // after the fragment swap.
        if (isMap) {
            // update text when disabled or enabled
            tvMap.setText(R.string.map_text);
            isMap = false;
            showView();
            // Re-running the switch with the current type installs the fragment for a tab chosen
            // while the map was shown, since map mode only records the type.
            switchSearchType(searchType);

            mvMap.setVisibility(View.GONE);
        }
        else
        {
            tvMap.setText(R.string.list_text);
            isMap = true;
            // List to map: the content is hidden, markers are drawn for the current tab and the
            // map is shown.
            hideView();
            setupMapForSearchType(getSearchType());
            mvMap.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnCreateGroups)
    public void onGroupAddClicked(){
        startActivityForResult(CreateAffiliateGroupActivity.buildIntent(this,
            false, null),
            REQUEST_CODE_CREATE);
    }

    @OnClick(R.id.btnCreatePages)
    public void onPagesAddClicked() {
        startActivityForResult(CreatePageActivity.buildIntent(this, false, null), REQUEST_CODE_CREATE);
    }

    @OnClick(R.id.ivFilter)
    public void onFilterClicked(){
        // The result comes back to onActivityResult under LOCATION_SEARCH and updates the picked
        // location.
        IntentHelp.build(this, LocationSelectActivity.class).startActivityForResult(LOCATION_SEARCH);
    }

    /**
     * Handles presenter property callbacks. When no initial search is fixed, each enabled-flag
     * property shows or hides its tab, and the first property that reports an enabled tab selects
     * it. The other properties drive the third-party credential and event URL steps.
     */
    @Override
    public void notifyPropertyChanged(String property)
    {
        if(startParameters.initialSearch == null)
        {
            NearMeSearchType nearMeSearchTypeSelected = null;

            if (!TextUtils.isEmpty(property)) {

                switch (property) {
                    case "nearmePeopleEnabled":
                        rbPeople.setVisibility(presenter.getNearmePeopleEnabled() ? View.VISIBLE : View.GONE);

                        if(!firstSearchStarted && presenter.getNearmePeopleEnabled())
                            nearMeSearchTypeSelected = NearMeSearchType.PEOPLE;
                        break;

                    case "nearmeGroupsEnabled":
                        rbGroups.setVisibility(presenter.getNearmeGroupsEnabled() ? View.VISIBLE : View.GONE);

                        if(!firstSearchStarted && presenter.getNearmeGroupsEnabled())
                            nearMeSearchTypeSelected = NearMeSearchType.GROUPS;
                        break;

                    case "nearmePlacesEnabled":
                        rbPlaces.setVisibility(presenter.getNearmePlacesEnabled() ? View.VISIBLE : View.GONE);

                        if(!firstSearchStarted && presenter.getNearmePlacesEnabled())
                            nearMeSearchTypeSelected = NearMeSearchType.PLACES;
                        break;

                    case "nearmeEventsEnabled":
                        rbEvents.setVisibility(presenter.getNearmeEventsEnabled() ? View.VISIBLE : View.GONE);

                        if(!firstSearchStarted && presenter.getNearmeEventsEnabled())
                            nearMeSearchTypeSelected = NearMeSearchType.EVENTS;
                        break;

                    case "nearmeOffersEnabled":
                        rbOffers.setVisibility(presenter.getNearmeOffersEnabled() ? View.VISIBLE : View.GONE);

                        if(!firstSearchStarted && presenter.getNearmeOffersEnabled())
                            nearMeSearchTypeSelected = NearMeSearchType.OFFERS;
                        break;

                    case "nearmePagesEnabled":
                        rbPages.setVisibility(presenter.getNearmePagesEnabled() ? View.VISIBLE : View.GONE);

                        if(!firstSearchStarted && presenter.getNearmePagesEnabled())
                            nearMeSearchTypeSelected = NearMeSearchType.PAGES;
                        break;
                }
            }

            // Example: people reported disabled, then groups reported enabled, selects groups; a
            // later people-enabled report only shows rbPeople again. activateTabByInitialSearch
            // hides every tab but the chosen one, including tabs made visible by earlier reports.
            if((firstSearchStarted == false)
                && (nearMeSearchTypeSelected != null))
            {
                firstSearchStarted = true;
                activateTabByInitialSearch(nearMeSearchTypeSelected, segmentedTabsNearby);
            }
        }

        if (!TextUtils.isEmpty(property)) {
            switch (property) {
                case "landingPageUrl":
                    // With a landing page URL, credentials are looked up by a generated name;
                    // without one, an error toast is shown.
                    if (presenter.getLandingPageUrl() != null) {
                        String thirdPartyName = presenter.generateThirdPartyName();
                        presenter.searchThirdPartyCredentials(thirdPartyName);
                    } else {
                        ToastHelp.textError(getString(R.string.message_no_landing_url));
                    }
                    break;

                case "thirdPartyToken":
                    // With no token yet, a credential is created from a freshly generated token
                    // and name. With a token, the event URL is built from it, the event id, the
                    // keyword and getMyLocation, and is handed to the events fragment when
                    // non-null.
                    if (presenter.getThirdPartyToken() == null) {
                        String accessToken = presenter.generateThirdPartyToken();
                        String thirdPartyName = presenter.generateThirdPartyName();
                        presenter.createThirdPartyCredential(accessToken, thirdPartyName);
                    } else {
                        String eventUrl = presenter.getGeneratedEventUrl(presenter.getThirdPartyToken(), eventDlId, null,keyword, getMyLocation());
                        if (eventUrl != null) {
                            eventsListFragment.setWebUrl(eventUrl);
                        }
                    }
                    break;
            }
        }

        // Redraws the segmented control, since tab visibility may have changed.
        segmentedTabsNearby.updateBackground();
    }

    private List<NearbyLocationCounts> getNearbyLocationsBySearchType(NearMeSearchType searchType)
    {
        List<NearbyLocationCounts> ret = null;

        // searchType must be non-null, since switching on null throws. Any other type is logged
        // and gets an empty list, which clears the markers.
        switch (searchType)
        {
            case PEOPLE:
                ret = presenter.getNearbyPeopleLocationCounts();
                break;

            case GROUPS:
                ret = presenter.getNearbyGroupLocationCounts();
                break;

            case PLACES:
                ret = presenter.getNearbyPlacesLocationCounts();
                break;

            case OFFERS:
                ret = presenter.getNearbyOffersLocationCounts();
                break;

            case EVENTS:
                ret = presenter.getNearbyEventsLocationCounts();
                break;

            case PAGES:
                ret = presenter.getNearbyPagesLocationCounts();
                break;

            default:
                Log.d(TAG, "Unsupported search type: " + searchType.toString());
                ret = new LinkedList<NearbyLocationCounts>();
        }

        return ret;
    }

    /**
     * Replaces whatever is in the container and reuses the fragment's own tag. commit applies the
     * change asynchronously and throws if the activity state has already been saved.
     */
    protected void setFragment(int containerViewId, Fragment fragment)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment, fragment.getTag());
        transaction.commit();
    }

    /**
     * Centres the camera on the device fix when one exists and the map is ready, then redraws
     * clusters for the given type.
     */
    private void setupMapForSearchType(NearMeSearchType searchType)
    {
        // The camera follows only a device fix; a picked filter location does not move it.
        if(this.myLocation != null && googleMap != null)
        {
            LatLng myLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(myLatLng));
        }

        List<NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(searchType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    /**
     * Rebuilds the map markers from the given counts: zoom is clamped to 1..13, then every cluster
     * item is cleared and re-added before re-clustering. A null list keeps the items already in
     * the cluster manager but still re-clusters them. The myLocation parameter is not read here.
     * googleMap and clusterManager are only assigned in onMapReady; before that it draws nothing.
     */
    private void setupMap(Location myLocation, List<NearbyLocationCounts> nearbyLocationCounts)
    {
        // results can come before the map is ready (getMapAsync answers later): the counts stay kept
        if (googleMap == null) return;
        googleMap.resetMinMaxZoomPreference();
        googleMap.setMinZoomPreference(1.0f);
        googleMap.setMaxZoomPreference(13);
        // Scrolling stays on, but not while a rotate or zoom gesture is in progress.
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setScrollGesturesEnabledDuringRotateOrZoom(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);

        // First let's cluster the results
        if(nearbyLocationCounts != null)
        {
            // Cleared first so markers from the previous tab or page are not kept.
            clusterManager.clearItems();

            for(NearbyLocationCounts nearbyLocation : nearbyLocationCounts)
            {
                // Only the position is set, and each count's location must be non-null.
                NearMeClusterItem clusterItem = nearMeClusterItemBuilder
                        .start()
                        .position(nearbyLocation.getLocation())
                        .build();

                clusterManager.addItem(clusterItem);
            }
        }

        // Re-clusters even when no list was given, so the current items are redrawn with the new
        // settings.
        clusterManager.cluster();
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // googleMap and clusterManager are assigned together here, so clusterManager is set
        // whenever setupMap finds googleMap non-null. Results received earlier are drawn at the
        // next setupMap call.
        this.googleMap = googleMap;

        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        clusterManager = new ClusterManager<NearMeClusterItem>(this, this.googleMap);
        // The cluster manager re-clusters when the camera settles and handles marker and
        // info-window clicks.
        this.googleMap.setOnCameraIdleListener(clusterManager);
        this.googleMap.setOnMarkerClickListener(clusterManager);
        this.googleMap.setOnInfoWindowClickListener(clusterManager);
    }

    public void setOnNearMeSearchTypeChangedListener(OnNearMeSearchTypeChangedListener listener)
    {
        this.onNearMeSearchTypeChangedListener = listener;
    }

    /**
     * Swallows multi-touch events unless {@link #enableMultiTouch()} allows them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_UP is always dispatched, whatever the pointer count.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            return super.dispatchTouchEvent(ev);
        }

        if (ev.getPointerCount() > 1 && !enableMultiTouch()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setupSegmentedControl()
    {
        // Without a white-label presenter neither the tint nor the checked-change listener is set,
        // so tapping a tab does not call switchSearchType.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null)
        {
            String color = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            // The colour must be a string that Color.parseColor accepts, or it throws.
            if (color != null && !color.isEmpty())
                segmentedTabsNearby.setTintColor(Color.parseColor(color));

            segmentedTabsNearby.setOnCheckedChangeListener((group, checkedId) -> {
                switchSearchType(mapR_Id_ToNearMeSearch(checkedId));
            });
        }
        segmentedTabsNearby.updateBackground();
    }

    public void eventKeyboard() {
        // Each search from the watcher stores the text in keyword and refreshes the current
        // fragment. It is called once in onCreate; a second call would add a second watcher.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String text) {
                keyword = text;
                refresh();
            }
        });
    }

    /**
     * Maps a tab's view id to its type; any other id throws NotImplementedError.
     */
    public NearMeSearchType mapR_Id_ToNearMeSearch(int r_id)
    {
        NearMeSearchType ret = null;

        switch (r_id)
        {
            case R.id.rbPeople:
                ret = NearMeSearchType.PEOPLE;
                break;
            case R.id.rbGroups:
                ret = NearMeSearchType.GROUPS;
                break;
            case R.id.rbPlaces:
                ret = NearMeSearchType.PLACES;
                break;
            case R.id.rbOffers:
                ret = NearMeSearchType.OFFERS;
                break;
            case R.id.rbEvents:
                ret = NearMeSearchType.EVENTS;
                break;
            case R.id.rbPages:
                ret = NearMeSearchType.PAGES;
                break;
            default:
                throw new NotImplementedError();
        }

        return ret;
    }

    /**
     * With the selector shown, or with no initial search, the generic near-me title is used;
     * otherwise the title for the initial type. Example: selector false with EVENTS gives the
     * events title. The selector flag must be non-null.
     */
    public String getAppBarTitle(NearMeStartParameters nearMeStartParameters)
    {
        String ret = null;

        if(nearMeStartParameters.showNearMeSearchTypeSelector)
            ret = getString(R.string.nearme_app_bar_title_nearme);
        else
        {
            if(nearMeStartParameters.initialSearch == null)
                ret = getString(R.string.nearme_app_bar_title_nearme);
            else
            {
                switch (nearMeStartParameters.initialSearch)
                {
                    case PEOPLE:
                        ret = getString(R.string.nearme_app_bar_title_people);
                        break;
                    case GROUPS:
                        ret = getString(R.string.nearme_app_bar_title_groups);
                        break;
                    case PLACES:
                        ret = getString(R.string.nearme_app_bar_title_places);
                        break;
                    case OFFERS:
                        ret = getString(R.string.nearme_app_bar_title_offers);
                        break;
                    case EVENTS:
                        ret = getString(R.string.nearme_app_bar_title_events);
                        break;
                    case PAGES:
                        ret = getString(R.string.nearme_app_bar_title_pages);
                        break;
                    default:
                        throw new NotImplementedError();
                }
            }
        }

        return ret;
    }
}
