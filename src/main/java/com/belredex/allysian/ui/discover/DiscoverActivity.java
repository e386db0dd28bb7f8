/*
 * Runs a tabbed search screen. The tabs come from the white-label discover settings, are sorted by
 * their order value, and are shown in a ViewPager2 through DiscoverFragmentStateAdapter and a
 * TabLayoutMediator. Text and mentionables typed in the search bar update displaySearchKey,
 * searchKey and audienceKeywords. NearbyListConnectionsPresenter reads these back through
 * getSearchTags and getAudienceIds, then pushes results into a holder through the
 * show*SearchResults callbacks. Selecting a tab clears the previous search, picks that tab's
 * fragment and refreshes it. Separately, the activity obtains a device location, then looks up a
 * default location near it.
 */
package com.belredex.allysian.ui.discover;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.maps.android.clustering.ClusterManager;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.nearby.INearbyListConnectionsPresenter;
import com.belredex.allysian.ui.nearby.INearbySearchResultHolder;
import com.belredex.allysian.ui.nearby.NearMeSearchType;
import com.belredex.allysian.ui.nearby.NearbyEventsAdapterModel;
import com.belredex.allysian.ui.nearby.NearbyGroupAdapterModel;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsPresenter;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsView;
import com.belredex.allysian.ui.nearby.NearbyOffersAdapterModel;
import com.belredex.allysian.ui.nearby.NearbyPagesAdapterModel;
import com.belredex.allysian.ui.nearby.NearbyPeopleAdapterModel;
import com.belredex.allysian.ui.nearby.NearbyPlacesAdapterModel;
import com.belredex.allysian.ui.view.AtMentionMentionable;
import com.belredex.allysian.ui.view.HashTagMentionable;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.LocationSearchResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.NotImplementedError;

/**
 * The activity is its own listener for the search bar, the tab layout, the tab mediator, the map
 * callback and the presenter's view and search-listener roles. Its state therefore changes from
 * many entry points, all on the main thread.
 */
public class DiscoverActivity extends BaseActivity implements SearchBarLayout.ISearchBarListener, TabLayout.OnTabSelectedListener, TabLayoutMediator.TabConfigurationStrategy, NearbyListConnectionsView, OnMapReadyCallback, IDoubleTapMainTabIcon, SearchBarLayout.IMentionableListener, IDiscoverView,
        com.belredex.allysian.ui.nearby.INearbyListConnectionsPresenter.INearbySearchListener {
    /**
     * Intent extra key for the NearMeStartParameters parcelable. putExtras always writes default
     * parameters under it, and parseExtras reads it back with the same default.
     */
    public static final String START_PARAMETERS = "nearme_start_parameters";

    private static final String TAG = "DiscoverActivity";

    /**
     * Intent extra keys shared by putExtras, which writes the values, and parseExtras, which reads
     * them.
     */
    private static final String EXTRA_SHOW_APP_BAR = "extra_show_app_bar";
    private static final String EXTRA_TAB_TYPES = "extra_tab_types";
    private static final String EXTRA_INITAL_TAB = "extra_inital_tab";
    private static final String EXTRA_SEARCH_KEY = "extra_search_key";
    private static final String EXTRA_AUDIENCE_KEYWORDS = "extra_audience_keywords";
    /**
     * Fixed fallback coordinates that getMyLocation returns when there is neither a selected
     * location nor a device location. They are static and not final.
     */
    private static Double defaultLatitude = 39.0997;
    private static Double defaultLongitude = -94.5786;

    /**
     * Request code checked in onActivityResult. A result under this code replaces or clears
     * mSelectedLocation, then refreshes the current tab.
     */
    private static int LOCATION_SEARCH = 7384;
    /**
     * Request code checked in onActivityResult. A RESULT_OK result under it refreshes both the
     * groups and the pages fragments, when they exist.
     */
    private static int REQUEST_CODE_CREATE = 238;

    /**
     * The view fields are bound by ButterKnife. onCreate uses searchBar, viewPager and tabLayout
     * right after setContentView, so they must be bound by the time that call returns.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.searchBar)
    SearchBarLayout searchBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.alternate_suggestion_list)
    ListView suggestionsListView;

    /**
     * Tab descriptions in display order. The index in this list is both the pager position and the
     * tab position, because onConfigureTab reads tabTypes.get(position). parseExtras replaces the
     * empty initial list before the pager adapter is created.
     */
    private List<DiscoverTabInfo> tabTypes = new ArrayList<>();

    private DiscoverTabTypes initialTabType;
    /**
     * Tab type of the active search. switchSearchType updates it only after it has notified the
     * listener with the previous value. It drives getNearbyLocationsBySearchType and
     * getSearchType.
     */
    private DiscoverTabTypes currentTabType;

    /**
     * Fragment that belongs to the current tab. It stays null until switchSearchType has run, and
     * while it is null the progress and view forwarding methods do nothing.
     */
    private INearbyListConnectionsPresenter.INearbySearchListener currentSearchFragment;

    private DiscoverFragmentStateAdapter pagerAdapter;
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Taken from startParameters.eventId in parseExtras and passed into the generated event URL in
     * notifyPropertyChanged.
     */
    Long eventDlId;

    private boolean showAppBar;
    /**
     * Static, so every instance of this activity shares it and it outlives any single instance. It
     * is set from a LOCATION_SEARCH result, and getMyLocation prefers it over the device location.
     */
    private static LocationResponse mSelectedLocation;

    /**
     * Builds an explicit intent for this activity, with extras filled by putExtras.
     */
    public static Intent buildIntent(Context context, ParamBuilder params) {
        Intent intent = new Intent(context, DiscoverActivity.class);
        putExtras(intent, params);
        return intent;
    }

    public static ParamBuilder buildParams() {
        return ParamBuilder.build();
    }

    /**
     * The tab list and the initial tab come from the white-label settings, not from params. Only
     * showAppBar, searchKey and audienceKeywords are taken from the builder.
     */
    public static void putExtras(Intent intent, ParamBuilder params) {
        intent.putExtra(EXTRA_SHOW_APP_BAR, params.showAppBar);
        ArrayList<Integer> tabTypes = new ArrayList<Integer>();
        List<DiscoverTabTypes> enabledTabTypes = whiteLabelSettingPresenter().getDiscoverSettings().getEnabledTabTypes();
        // Tabs are stored by enum ordinal. For example, enabled [POSTS, PEOPLE] is stored as those
        // two ordinals, in that order.
        for (DiscoverTabTypes tt : enabledTabTypes)
            tabTypes.add(tt.ordinal());
        intent.putIntegerArrayListExtra(EXTRA_TAB_TYPES, tabTypes);
        // The initial tab is the first enabled type. When no type is enabled it falls back to
        // PEOPLE, which parseExtras also uses as its default.
        intent.putExtra(EXTRA_INITAL_TAB, enabledTabTypes.size() > 0 ? enabledTabTypes.get(0).ordinal() : DiscoverTabTypes.PEOPLE.ordinal());
        intent.putExtra(EXTRA_SEARCH_KEY, params.searchKey);
        intent.putParcelableArrayListExtra(EXTRA_AUDIENCE_KEYWORDS, params.audienceKeywords);
        // Start parameters are always the defaults here, so callers of putExtras cannot pass an
        // initial search through this path.
        intent.putExtra(START_PARAMETERS, NearbyListConnectionsActivity.NearMeStartParameters.builder().defaultParameters().build());
    }

    public static void start(Context context, ParamBuilder params) {
        context.startActivity(buildIntent(context, params));
    }

    private NearbyListConnectionsPresenter nearbyListConnectionsPresenter;
    private DiscoverPresenter discoverPresenter;
    /**
     * When not null, it receives the old and new search types on each switchSearchType call and on
     * each onResume.
     */
    private NearbyListConnectionsActivity.OnNearMeSearchTypeChangedListener onNearMeSearchTypeChangedListener;
    /**
     * Set asynchronously by performGetDefaultLocation to the first returned location whose type is
     * not "CUSTOM".
     */
    private LocationResponse defaultLocation;
    private DiscoverTabInfo currentViewAllTabInfo;

    /**
     * Kept in a field so that the Yes and No callbacks can dismiss the same dialog they belong to.
     */
    private Dialog locationSettingsDialog;
    private LocationManager mLocationManager;
    private Location myLocation;

    /**
     * Additional information to customize the starting state of the Discover view
     */
    NearbyListConnectionsActivity.NearMeStartParameters startParameters = null;

    /**
     * Set by onMapReady. setupMapForSearchType moves its camera, so the map must be ready before
     * that method runs.
     */
    private GoogleMap googleMap;
    /**
     * Created in onMapReady and wired to the map's camera-idle, marker-click and info-window-click
     * events, so clustering reacts to those map events.
     */
    private ClusterManager<NearbyListConnectionsActivity.NearMeClusterItem> clusterManager;
    private NearbyListConnectionsActivity.NearMeClusterItem.NearMeClusterItemBuilder nearMeClusterItemBuilder = NearbyListConnectionsActivity.NearMeClusterItem.builder();

    /**
     * Set the first time notifyPropertyChanged finds an enabled nearme property. After that, later
     * properties no longer choose the initial tab.
     */
    private boolean firstSearchStarted = false;
    /**
     * Rebuilt from audienceKeywords on every getAudienceIds call, so it always mirrors the current
     * keywords.
     */
    private List<Long> audienceIds;
    /**
     * Search text with every audience keyword name removed, then trimmed. This is what the
     * presenter searches on.
     */
    private String searchKey;
    /**
     * Full text as it appears in the search bar, audience names included.
     */
    private String displaySearchKey;
    /**
     * Audience mentionables found in the search text. They are added and removed by the
     * mentionable callbacks and pruned in onSearchKeyChanged.
     */
    private ArrayList<AudienceKeyword> audienceKeywords;

    /**
     * Fragments that can drop a flagged post. They are registered once each when their tab is
     * selected and notified in showFlagContentSuccess.
     */
    private final List<ActivityItemActionListener> activityItemActionListeners = new LinkedList<>();

    /**
     * Picks a location in priority order: first the location chosen through LOCATION_SEARCH, then
     * the device location, then the fixed default coordinates. The first and last branches build a
     * new Location on each call. The middle branch returns the stored myLocation object itself.
     */
    @Override
    public Location getMyLocation() {
        if (mSelectedLocation != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(mSelectedLocation.getLatitude());
            location.setLongitude(mSelectedLocation.getLongitude());
            return location;
        } else if (myLocation == null) {
            Location location = new Location("");
            location.setLatitude(defaultLatitude);
            location.setLongitude(defaultLongitude);
            return location;
        }
        return myLocation;
    }

    /**
     * Registers for network-provider updates with zero minimum time and distance, then reads the
     * last known network fix. If a fix already exists, updates stop at once and the
     * default-location search starts. Otherwise the first update delivered to
     * locationListenerNetwork does the same work.
     */
    protected void getLocation() {
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
        myLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (myLocation != null) {
            mLocationManager.removeUpdates(locationListenerNetwork);
            performGetDefaultLocation();
        }
    }

    /**
     * Makes two passes. With no device location yet, it goes through
     * DiscoverActivityPermissionsDispatcher, which reaches getLocation. Once myLocation is known,
     * it runs a location search around it without any library UI, using a radius argument of 50.0
     * and a resource flag for geocoding.
     */
    private void performGetDefaultLocation() {
        if (myLocation == null) {
            DiscoverActivityPermissionsDispatcher.getLocationWithPermissionCheck(this);
        } else {
            AltazoApiHelper
                    .set(this, "location_search_default")
                    .displayUi(false)
                    .displayErrorUi(false)
                    .accountId(UserDBEntity.loggedInId())
                    .locationApi()
                    .performSearchLocations(myLocation, null, null, null, 50.0, getResources().getBoolean(R.bool.location_search_use_geocode), 0, 100, new IOnFinished<LocationSearchResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, LocationSearchResponse data, AltazoException exception, Object... extras) {
                            switch (status) {
                                case Valid:
                                    // Only the first location that is not "CUSTOM" is kept. If
                                    // every result is CUSTOM, or the list is empty,
                                    // defaultLocation keeps its previous value.
                                    for (LocationResponse location : data.getLocations()) {
                                        if (!location.getType().equals("CUSTOM")) {
                                            defaultLocation = location;
                                            break;
                                        }
                                    }
                                    break;
                                // Any status other than Valid only shows a generic error toast;
                                // defaultLocation is left unchanged.
                                default:
                                    ToastHelp.textUnknownErrorPleaseTryAgain();
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Receives network location updates requested in getLocation.
     */
    private LocationListener locationListenerNetwork = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Updates are removed only when coarse location permission is granted. The new fix is
            // stored and the default-location search runs in either case.
            if (ActivityCompat.checkSelfPermission(DiscoverActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationManager.removeUpdates(locationListenerNetwork);
            }
            myLocation = location;
            performGetDefaultLocation();
        }

        @Override
        public void onProviderDisabled(String provider) {
            // When the network provider is turned off, asks the user whether to open the system
            // location settings.
            openLocationOptions();
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Yes dismisses the dialog and opens the system location source settings. No only dismisses
     * it. Each call builds and shows a new dialog and overwrites the field.
     */
    private void openLocationOptions() {
        locationSettingsDialog = DialogHelper.constructAlertDialogWithYesNoButton(this, getString(R.string.location_permission_dialog_title), getString(R.string.location_permission_dialog_message_lower_m),
                new DialogHelper.OnDialogYesNoButtonClickedListener() {
                    @Override
                    public void onYesClick() {
                        locationSettingsDialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void onNoClick() {
                        locationSettingsDialog.dismiss();
                    }
                });
        locationSettingsDialog.show();
    }

    /**
     * Get the current set of terms to be used by the search activity, which is essentially the text typed into the
     * search box.
     */
    @Override
    public String getSearchTags() {
        // Also overwrites searchKey as a side effect. For example, displaySearchKey "coffee Ann"
        // with a keyword named "Ann" becomes "coffee " and then "coffee" after trimming.
        searchKey = removeAudienceTermsAndTrim(displaySearchKey);
        return searchKey;
    }

    /**
     * Get the current set of audience ids associated with the search
     */
    @Override
    public List<Long> getAudienceIds() {
        // always rebuild from the audience keywords
        audienceIds = new ArrayList<>();
        if (audienceKeywords != null) {
            for (AudienceKeyword kw : audienceKeywords) {
                audienceIds.add(kw.audienceId);
            }
        }
        return audienceIds;
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // Forwards the double tap only to a fragment that handles it, then clears the search.
        // Nothing happens while no fragment has been chosen.
        if (currentSearchFragment != null && currentSearchFragment instanceof IDoubleTapMainTabIcon) {
            ((IDoubleTapMainTabIcon) currentSearchFragment).onDoubleTappedMainTabIcon();
            clearCurrentSearch(searchBar, audienceKeywords);
        }
    }

    /**
     * Does nothing until a tab has been selected once. onTabSelected calls this before
     * switchSearchType, so the very first selection keeps the search text passed in the extras.
     * The searchBar parameter is replaced by the host MainActivity's bar when this activity runs
     * inside one.
     */
    private void clearCurrentSearch(SearchBarLayout searchBar, ArrayList<AudienceKeyword> audienceKeywords) {
        if (firstTabSelected) {
            if (getParent() instanceof MainActivity) {
                searchBar = ((MainActivity) getParent()).searchBar;
            }
            if (searchBar != null) {
                searchBar.onClickCancel();
            }
            // The empty key also clears audienceKeywords and refreshes the current tab, through
            // onSearchKeyChanged.
            this.onSearchKeyChanged("");
            setCurrentViewAllTabInfo(null);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        clusterManager = new ClusterManager<NearbyListConnectionsActivity.NearMeClusterItem>(this, this.googleMap);
        this.googleMap.setOnCameraIdleListener(clusterManager);
        this.googleMap.setOnMarkerClickListener(clusterManager);
        this.googleMap.setOnInfoWindowClickListener(clusterManager);
    }

    private void setupMap(final Location location, final List<INearbyListConnectionsPresenter.NearbyLocationCounts> nearbyLocationCounts) {
    }

    /**
     * Each show*SearchResults callback follows the same steps. A null target means the results
     * have no holder, so they are dropped. clearResults replaces the holder's list, and otherwise
     * the results are appended, as when a page is loaded. Both Boolean arguments are unboxed and
     * must be non-null. The location counts are looked up for currentTabType, not for the kind of
     * result received.
     */
    @Override
    public void showPeopleSearchResults(List<NearbyPeopleAdapterModel> adapters, Boolean clearResults, Boolean canLoadMore, INearbySearchResultHolder<NearbyPeopleAdapterModel> target) {
        if (target == null) {
            // discard
            return;
        }

        if (clearResults) {
            target.setSearchResults(adapters);
        } else {
            target.addSearchResults(adapters);
        }
        target.areMoreResultsAvailable(canLoadMore);

        List<INearbyListConnectionsPresenter.NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(this.currentTabType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    /**
     * Group results are handled the same way as people results: replace or append, forward
     * canLoadMore, then look up the counts for the current tab.
     */
    @Override
    public void showGroupsSearchResults(List<NearbyGroupAdapterModel> adapters, Boolean clearResults, Boolean canLoadMore, INearbySearchResultHolder<NearbyGroupAdapterModel> target) {
        if (target == null) {
            // discard
            return;
        }

        if (clearResults)
            target.setSearchResults(adapters);
        else
            target.addSearchResults(adapters);
        target.areMoreResultsAvailable(canLoadMore);
        List<INearbyListConnectionsPresenter.NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(this.currentTabType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    /**
     * Place results are handled the same way as people results.
     */
    @Override
    public void showPlacesSearchResults(List<NearbyPlacesAdapterModel> adapters, Boolean clearResults, Boolean canLoadMore, INearbySearchResultHolder<NearbyPlacesAdapterModel> target) {
        if (target == null) {
            // discard
            return;
        }

        if (clearResults) {
            target.setSearchResults(adapters);
        } else {
            target.addSearchResults(adapters);
        }

        target.areMoreResultsAvailable(canLoadMore);
        List<INearbyListConnectionsPresenter.NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(this.currentTabType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    /**
     * Offer results are handled the same way as people results.
     */
    @Override
    public void showOffersSearchResults(List<NearbyOffersAdapterModel> adapters, Boolean clearResults, Boolean canLoadMore, INearbySearchResultHolder<NearbyOffersAdapterModel> target) {
        if (target == null) {
            // discard
            return;
        }

        if (clearResults) {
            target.setSearchResults(adapters);
        } else {
            target.addSearchResults(adapters);
        }
        target.areMoreResultsAvailable(canLoadMore);
        List<INearbyListConnectionsPresenter.NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(this.currentTabType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    /**
     * Event results are handled the same way as people results.
     */
    @Override
    public void showEventsSearchResults(List<NearbyEventsAdapterModel> adapters, Boolean clearResults, Boolean canLoadMore, INearbySearchResultHolder<NearbyEventsAdapterModel> target) {
        if (target == null) {
            // discard
            return;
        }

        if (clearResults) {
            target.setSearchResults(adapters);
        } else {
            target.addSearchResults(adapters);
        }

        target.areMoreResultsAvailable(canLoadMore);
        List<INearbyListConnectionsPresenter.NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(this.currentTabType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    /**
     * Page results are handled the same way as people results.
     */
    @Override
    public void showPagesSearchResults(List<NearbyPagesAdapterModel> adapters, Boolean clearResults, Boolean canLoadMore, INearbySearchResultHolder<NearbyPagesAdapterModel> target) {
        if (target == null) {
            // discard
            return;
        }

        if (clearResults) {
            target.setSearchResults(adapters);
        } else {
            target.addSearchResults(adapters);
        }
        target.areMoreResultsAvailable(canLoadMore);
        List<INearbyListConnectionsPresenter.NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(this.currentTabType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    /**
     * Post results fill the holder but do no location-count lookup.
     */
    @Override
    public void showPostsSearchResults(List<ActivityItem> adapters, Boolean clearResults, Boolean canLoadMore, INearbySearchResultHolder<ActivityItem> target) {
        if (target == null) {
            // discard
            return;
        }

        if (clearResults) {
            target.setSearchResults(adapters);
        } else {
            target.addSearchResults(adapters);
        }
        target.areMoreResultsAvailable(canLoadMore);
    }

    /**
     * Trending results fill the holder like post results, with no location-count lookup.
     */
    @Override
    public void showTrendingSearchResults(List<ITrendingSearchAdapterModel> adapters, Boolean clearResults, Boolean canLoadMore, INearbySearchResultHolder<ITrendingSearchAdapterModel> target) {
        if (target == null) {
            // discard
            return;
        }

        if (clearResults) {
            target.setSearchResults(adapters);
        } else {
            target.addSearchResults(adapters);
        }
        target.areMoreResultsAvailable(canLoadMore);
    }

    /**
     * Gets the current search type represented by this view in an older enum form
     */
    @Override
    @Deprecated
    public NearMeSearchType getSearchType() {
        return this.currentTabType.reverseConvert();
    }

    @Override
    public void switchSearchType(NearMeSearchType oldType) {
    }

    /**
     * Switches the active tab. It notifies the listener, then either recentres the map or picks
     * the fragment for the tab type, records the new type and refreshes that fragment.
     */
    public void switchSearchType(DiscoverTabInfo discoverTabInfo) {
        if (onNearMeSearchTypeChangedListener != null) {
            // Read before currentTabType is reassigned below, so the listener receives the
            // previous tab as the old type.
            NearMeSearchType old = this.currentTabType.reverseConvert();
            onNearMeSearchTypeChangedListener.onNearMeSearchTypeChanged(old, discoverTabInfo.tabType.reverseConvert());
        }

        // In map mode only the map is updated; no fragment is chosen and currentTabType keeps its
        // previous value.
        if (isMap) {
            setupMapForSearchType(discoverTabInfo);
            return;
        }
        switch (discoverTabInfo.tabType) {
            case TRENDING:
                // Each pagerAdapter getter looks the fragment up through the fragment manager and
                // may return null, for example before the page exists. The null check below then
                // skips registration and refresh.
                currentSearchFragment = pagerAdapter.getTrendingListFragment(getSupportFragmentManager());
                break;
            case CUSTOM:
                currentSearchFragment = pagerAdapter.getCustomListFragment(getSupportFragmentManager(), discoverTabInfo);
                break;
            case POSTS:
                currentSearchFragment = pagerAdapter.getPostListFragment(getSupportFragmentManager());
                break;
            case PEOPLE:
                currentSearchFragment = pagerAdapter.getPeopleListFragment(getSupportFragmentManager());
                break;
            case GROUPS:
                currentSearchFragment = pagerAdapter.getGroupsListFragment(getSupportFragmentManager());
                break;
            case PLACES:
                currentSearchFragment = pagerAdapter.getPlacesListFragment(getSupportFragmentManager());
                break;
            case OFFERS:
                currentSearchFragment = pagerAdapter.getOffersListFragment(getSupportFragmentManager());
                break;
            case EVENTS:
                currentSearchFragment = pagerAdapter.getEventsListFragment(getSupportFragmentManager());
                break;
            case PAGES:
                currentSearchFragment = pagerAdapter.getPagesListFragment(getSupportFragmentManager());
                break;
            default:
                // A tab type with no case here throws kotlin.NotImplementedError. That is an
                // Error, and nothing in this method catches it.
                throw new NotImplementedError();
        }
        currentTabType = discoverTabInfo.tabType;

        // For custom tabs, the tab info is stored as the view-all info so their fragment can read
        // it through getCurrentViewAllTabInfo.
        if (DiscoverTabTypes.CUSTOM.equals(discoverTabInfo.tabType)) {
            setCurrentViewAllTabInfo(discoverTabInfo);
        }

        if (currentSearchFragment != null) {

            if (!firstTabSelected) {
                // compare the fragment's last used search settings with the current ones
                List<Long> lastAudienceIds = currentSearchFragment.lastAudienceIds();
                boolean audiencesMatch = false;

                if (lastAudienceIds != null) {
                    if (lastAudienceIds.containsAll(audienceIds)) {
                        audienceIds.containsAll(lastAudienceIds);
                        audiencesMatch = true;
                    }
                } else {
                    // if we have no audience ids, there are no audience ids to match anyway
                    audiencesMatch = audienceIds.size() < 1;
                }

                String lastSearchTag = currentSearchFragment.lastSearchTag();
                boolean searchTagMatch = ((lastSearchTag == null && TextUtils.isEmpty(searchKey)) ||
                        (lastSearchTag != null && lastSearchTag.equals(searchKey)));
            }

            // From now on, every tab selection clears the previous search first, in
            // clearCurrentSearch.
            firstTabSelected = true;

            // Registration ignores duplicates, so reselecting the same tab does not add it twice.
            if (currentSearchFragment instanceof ActivityItemActionListener) {
                this.addActivityItemActionsListener((ActivityItemActionListener) currentSearchFragment);
            }

            currentSearchFragment.refresh();
        }
    }

    private void selectTab(DiscoverTabTypes tabType) {
        tabLayout.selectTab(tabLayout.getTabAt(tabTypes.indexOf(tabType)));
    }

    @Override
    public NearbyListConnectionsActivity.NearMeStartParameters getStartParameters() {
        return startParameters;
    }

    /**
     * Reacts to presenter property changes in two parts. While startParameters.initialSearch is
     * null, each nearme*Enabled property selects its tab. The first one whose feature the
     * presenter reports as enabled also becomes the initial search. For example,
     * "nearmePeopleEnabled" with people enabled sets firstSearchStarted and selects PEOPLE, while
     * a later "nearmeGroupsEnabled" only calls selectTab for GROUPS. The second part handles the
     * third-party credential flow. startParameters must be non-null here.
     */
    @Override
    public void notifyPropertyChanged(String propertyId) {
        // if we haven't started a search yet, looked for any potential initial searches that are available
        if (startParameters.initialSearch == null) {
            DiscoverTabTypes tabType = null;

            if (!TextUtils.isEmpty(propertyId)) {
                switch (propertyId) {
                    case "nearmeGroupsEnabled":
                        selectTab(DiscoverTabTypes.GROUPS);
                        if (!firstSearchStarted && nearbyListConnectionsPresenter.getNearmeGroupsEnabled()) {
                            tabType = DiscoverTabTypes.GROUPS;
                        }
                        break;
                    case "nearmePagesEnabled":
                        selectTab(DiscoverTabTypes.PAGES);
                        if (!firstSearchStarted && nearbyListConnectionsPresenter.getNearmePagesEnabled()) {
                            tabType = DiscoverTabTypes.PAGES;
                        }
                        break;
                    case "nearmePlacesEnabled":
                        selectTab(DiscoverTabTypes.PLACES);
                        if (!firstSearchStarted && nearbyListConnectionsPresenter.getNearmePlacesEnabled()) {
                            tabType = DiscoverTabTypes.PLACES;
                        }
                        break;
                    case "nearmeEventsEnabled":
                        selectTab(DiscoverTabTypes.EVENTS);
                        if (!firstSearchStarted && nearbyListConnectionsPresenter.getNearmeEventsEnabled()) {
                            tabType = DiscoverTabTypes.EVENTS;
                        }
                        break;
                    case "nearmeOffersEnabled":
                        selectTab(DiscoverTabTypes.OFFERS);
                        if (!firstSearchStarted && nearbyListConnectionsPresenter.getNearmeOffersEnabled()) {
                            tabType = DiscoverTabTypes.OFFERS;
                        }
                        break;
                    case "nearmePeopleEnabled":
                        selectTab(DiscoverTabTypes.PEOPLE);
                        if (!firstSearchStarted && nearbyListConnectionsPresenter.getNearmePeopleEnabled()) {
                            tabType = DiscoverTabTypes.PEOPLE;
                        }
                        break;
                }
            }

            // This runs once at most, because firstSearchStarted is set before the tab is
            // selected.
            if (!firstSearchStarted && tabType != null) {
                firstSearchStarted = true;
                selectTab(tabType);
            }
        }

        if (!TextUtils.isEmpty(propertyId)) {
            switch (propertyId) {
                case "landingPageUrl":
                    // A landing page URL is required before credentials can be looked up under the
                    // generated third-party name. Without one, only an error toast appears.
                    if (nearbyListConnectionsPresenter.getLandingPageUrl() != null) {
                        nearbyListConnectionsPresenter.searchThirdPartyCredentials(nearbyListConnectionsPresenter.generateThirdPartyName());
                    } else {
                        ToastHelp.textError(getString(R.string.message_no_landing_url));
                    }
                    break;
                case "thirdPartyToken":
                    // With no token yet, it creates a credential from a newly generated token and
                    // name. With a token, it builds the event URL from that token, eventDlId,
                    // searchKey and the current location, and hands the URL to the events fragment
                    // when that fragment exists.
                    if (nearbyListConnectionsPresenter.getThirdPartyToken() == null) {
                        String token = nearbyListConnectionsPresenter.generateThirdPartyToken();
                        String name = nearbyListConnectionsPresenter.generateThirdPartyName();
                        nearbyListConnectionsPresenter.createThirdPartyCredential(token, name);
                    } else {
                        String groupWebUrl = nearbyListConnectionsPresenter.getGeneratedEventUrl(nearbyListConnectionsPresenter.getThirdPartyToken(), eventDlId, null, searchKey, getMyLocation());
                        if (groupWebUrl != null) {
                            if (pagerAdapter.getEventsListFragment(getSupportFragmentManager()) != null) {
                                pagerAdapter.getEventsListFragment(getSupportFragmentManager()).setWebUrl(groupWebUrl);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Clears before switching, so the new tab's fragment refreshes with the emptied search rather
     * than the previous tab's text.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        clearCurrentSearch(searchBar, audienceKeywords);
        switchSearchType(mapTabToSearchType(tab));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private DiscoverTabInfo mapTabToSearchType(TabLayout.Tab tab) {
        // The tag is the DiscoverTabInfo that onConfigureTab attached at the same position.
        return (DiscoverTabInfo) tab.getTag();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        DiscoverTabInfo info = tabTypes.get(position);
        String tabText = !TextUtils.isEmpty(info.title) ? info.title : getContext().getString(info.tabType.getTitleResId());
        tab.setText(tabText);
        tab.setTag(info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. parseExtras must fill tabTypes before the pager adapter is built
        // from that list. The presenter is bound before any search can call back into this view,
        // and the location manager exists before performGetDefaultLocation uses it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_discover);

        parseExtras();

        discoverPresenter = new DiscoverPresenter();

        nearbyListConnectionsPresenter = new NearbyListConnectionsPresenter(this);
        nearbyListConnectionsPresenter.bindView(this);

        searchBar.setListener(this);
        searchBar.doNotHideSearchEditText();
        searchBar.showCancelButton(false);
        searchBar.addSearchMentionableListener(this);

        if (showAppBar) {
            searchBar.setAlternateListView(suggestionsListView);
        }

        pagerAdapter = new DiscoverFragmentStateAdapter(this, tabTypes, this, nearbyListConnectionsPresenter);
        viewPager.setAdapter(pagerAdapter);
        // Keeps between 1 and 5 neighbouring pages alive. For example, 0 tabs gives 1, 3 tabs give
        // 3 and 8 tabs give 5.
        viewPager.setOffscreenPageLimit(Math.min(Math.max(1, tabTypes.size()), 5));

        String mainColor = whiteLabelSettingPresenter().colorMain();

        // mainColor must be a string that Color.parseColor accepts, such as "#RRGGBB", otherwise
        // that call throws IllegalArgumentException. When it is empty or null, the layout's own
        // colours stay.
        if (null != mainColor && !mainColor.isEmpty()) {
            tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.parseColor(mainColor)));
            tabLayout.setTabTextColors(ResourcesCompat.getColor(getResources(), R.color.gray, getTheme()), Color.parseColor(mainColor));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mainColor));
        }

        // The mediator is created with auto-refresh and smooth scrolling on. attach() configures
        // every tab through onConfigureTab.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, true, this);
        tabLayoutMediator.attach();

        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // On a fresh create myLocation is still null, so this starts the permission-checked path
        // to getLocation.
        performGetDefaultLocation();

        nearbyListConnectionsPresenter.setFromDiscover(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CREATE) {
            if (resultCode == Activity.RESULT_OK) {
                if (pagerAdapter.getGroupsListFragment(getSupportFragmentManager()) != null) {
                    pagerAdapter.getGroupsListFragment(getSupportFragmentManager()).onRefresh();
                }

                if (pagerAdapter.getPagesListFragment(getSupportFragmentManager()) != null) {
                    pagerAdapter.getPagesListFragment(getSupportFragmentManager()).onRefresh();
                }
            }
        } else if (requestCode == LOCATION_SEARCH) {
            // A cancelled search or a missing intent clears the selection. getMyLocation then
            // falls back to the device location or the default coordinates.
            if (resultCode == Activity.RESULT_OK && data != null) {
                mSelectedLocation = BundleHelp.getParcelable(data.getExtras(), "location_response", null);
            } else {
                mSelectedLocation = null;
            }
            refresh();
        }

        // Checked for every request code. A RESULT_OK create result that also carries this extra
        // therefore refreshes both lists twice.
        if (data != null && data.hasExtra("notify_group_deleted")) {
            if (pagerAdapter.getGroupsListFragment(getSupportFragmentManager()) != null) {
                pagerAdapter.getGroupsListFragment(getSupportFragmentManager()).onRefresh();
            }

            if (pagerAdapter.getPagesListFragment(getSupportFragmentManager()) != null) {
                pagerAdapter.getPagesListFragment(getSupportFragmentManager()).onRefresh();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the add in onResume, so the listener is registered exactly once while the
        // activity is in the foreground.
        tabLayout.removeOnTabSelectedListener(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the network updates so the listener cannot fire into a destroyed activity. Relies
        // on mLocationManager having been set in onCreate.
        mLocationManager.removeUpdates(locationListenerNetwork);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
        tabLayout.addOnTabSelectedListener(this);
        selectTab(currentTabType);
        if (onNearMeSearchTypeChangedListener != null) {
            onNearMeSearchTypeChangedListener.onNearMeSearchTypeChanged(currentTabType.reverseConvert(), currentTabType.reverseConvert());
        }

        WhiteLabelRepository whiteLabelDataRepository = new WhiteLabelDataRepository(this);
        whiteLabelDataRepository.getDisableLocationMapViewsAcrossApp()
                .subscribe(
                        disableLocation -> {
                            // A null value from the repository is treated as false, for all three
                            // flags.
                            disableLocationMapsAcrossApp = disableLocation != null ? disableLocation : false;
                            if (NearMeSearchType.GROUPS.equals(currentTabType)) {

                            }
                        }
                );

        whiteLabelDataRepository.getDisableLocationWithinNearmeAll()
                .subscribe(
                        disableLocation -> {
                            disableNearmeLocationMaps = disableLocation != null ? disableLocation : false;
                            if (NearMeSearchType.GROUPS.equals(currentTabType)) {
                            }
                        }
                );
        whiteLabelDataRepository.getEnableLocationWithinGroups()
                .subscribe(
                        enableLocationWithinGroups -> {
                            this.enableLocationWithinGroups = enableLocationWithinGroups != null ? enableLocationWithinGroups : false;
                            if (NearMeSearchType.GROUPS.equals(currentTabType)) {
                            }
                        }
                );


        if (NearMeSearchType.PAGES.equals(currentTabType)) {

        }

        // Refreshes whichever fragment is visible, using the search state restored by updateUI.
        refreshCurrentTab();
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onSearchBarClicked() {

    }

    @Override
    public void onSearchBarCancel() {
        displaySearchKey = null;
        searchKey = null;
        refreshCurrentTab();
    }

    @Override
    public void onSearchKeyChanged(String keyword) {
        displaySearchKey = keyword;

        // if the displayed key is in an empty state, then clear the audience keywords, it's possible that they were
        // removed while searching
        if (TextUtils.isEmpty(displaySearchKey)) {
            audienceKeywords.clear();
        } else {

            // have to iterate the audiences and make sure that they still exist in the search terms, otherwise remove them from the search
            Iterator<AudienceKeyword> iter = audienceKeywords.iterator();
            while (iter.hasNext()) {
                // keep any audience keywords that are still in the search term
                AudienceKeyword audienceKeyword = iter.next();
                if (!displaySearchKey.contains(audienceKeyword.getName())) {
                    iter.remove();
                }
            }

        }

        searchKey = removeAudienceTermsAndTrim(keyword);
        refreshCurrentTab();
    }

    @Override
    public void onMentionablesChanged() {
    }

    @Override
    public void onMentionableDetected(Mentionable mentionable) {

        AudienceKeyword audienceKeyword = null;
        if (mentionable instanceof AtMentionMentionable) {
            AtMentionMentionable atMentionMentionable = (AtMentionMentionable) mentionable;
            audienceKeyword = new AudienceKeyword(atMentionMentionable);
        } else if (mentionable instanceof HashTagMentionable) {
            HashTagMentionable hashTagMentionable = (HashTagMentionable) mentionable;
            audienceKeyword = new AudienceKeyword(hashTagMentionable);
        }

        if (audienceKeyword != null && !audienceKeywords.contains(audienceKeyword)) {
            audienceKeywords.add(audienceKeyword);
        }

    }

    @Override
    public void onMentionableRemoved(Mentionable mentionable) {
        AudienceKeyword audienceKeyword = null;
        if (mentionable instanceof AtMentionMentionable) {
            AtMentionMentionable atMentionMentionable = (AtMentionMentionable) mentionable;
            audienceKeyword = new AudienceKeyword(atMentionMentionable);
        } else if (mentionable instanceof HashTagMentionable) {
            HashTagMentionable hashTagMentionable = (HashTagMentionable) mentionable;
            audienceKeyword = new AudienceKeyword(hashTagMentionable);
        }

        if (audienceKeyword != null && audienceKeywords.contains(audienceKeyword)) {
            audienceKeywords.remove(audienceKeyword);
        }
    }

    /**
     * These flags are filled asynchronously from the white-label repository in onResume.
     */
    private boolean disableLocationMapsAcrossApp = false;
    private boolean disableNearmeLocationMaps = false;
    private boolean enableLocationWithinGroups = true;
    /**
     * Stays false until the first switchSearchType that finds a fragment. onViewAllClicked resets
     * it so that its tab jump skips clearCurrentSearch.
     */
    boolean firstTabSelected = false;

    /**
     * Reads the launch extras into fields. The app bar is shown by default, and the tab list
     * always comes from the current discover settings.
     */
    private void parseExtras() {

        Intent intent = getIntent();
        showAppBar = BundleHelp.getBool(intent.getExtras(), EXTRA_SHOW_APP_BAR, true);

        BundleHelp.getIntArrayList(intent.getExtras(), EXTRA_TAB_TYPES, new ArrayList<>(DiscoverTabTypes.ordinals()));
        tabTypes = generateEnabledTabs(whiteLabelSettingPresenter().getDiscoverSettings());

        int tabIndex = BundleHelp.getInt(intent.getExtras(), EXTRA_INITAL_TAB, DiscoverTabTypes.PEOPLE.ordinal());

        // The stored ordinal must be a valid DiscoverTabTypes index, otherwise the array access
        // throws ArrayIndexOutOfBoundsException.
        initialTabType = DiscoverTabTypes.values()[tabIndex];
        currentTabType = initialTabType;

        startParameters = BundleHelp.getParcelable(intent.getExtras(), START_PARAMETERS, NearbyListConnectionsActivity.NearMeStartParameters.builder().defaultParameters().build());

        if (startParameters != null) {
            eventDlId = (startParameters.eventId);
        }

        searchKey = BundleHelp.getString(intent.getExtras(), EXTRA_SEARCH_KEY, "");
        audienceKeywords = BundleHelp.getParcelableArrayList(intent.getExtras(), EXTRA_AUDIENCE_KEYWORDS, new ArrayList<>());

        // used the passed in audience keywords to initialize the display search key
        StringBuilder displaySearchKeyBuilder = new StringBuilder(searchKey);
        for (AudienceKeyword audienceKeyword : audienceKeywords) {
            if (displaySearchKeyBuilder.length() > 0) {
                displaySearchKeyBuilder.append(" ");
            }
            displaySearchKeyBuilder.append(audienceKeyword.name);
        }
        displaySearchKey = displaySearchKeyBuilder.toString();

        // initialize the search terms and audience ids
        searchKey = getSearchTags();
        audienceIds = getAudienceIds();
    }

    /**
     * Adds one tab for each enabled built-in type, titled from the type's resource and ordered by
     * its setting. Then it adds the custom items that AltazoProxy can convert, skipping null
     * entries and null conversions, and sorts by order. Null settings give an empty list.
     */
    private List<DiscoverTabInfo> generateEnabledTabs(WhiteLabelSettingResponse.DiscoverSettings settings) {
        List<DiscoverTabInfo> results = new LinkedList<>();

        if (settings != null) {
            if (settings.tab_trending_enabled) {
                DiscoverTabInfo tab = new DiscoverTabInfo();
                tab.tabType = DiscoverTabTypes.TRENDING;
                tab.order = settings.discover_tab_trending_order;
                tab.title = getContext().getString(tab.tabType.getTitleResId());
                tab.searchKeyword = null;
                results.add(tab);
            }

            if (settings.tab_people_enabled) {
                DiscoverTabInfo tab = new DiscoverTabInfo();
                tab.tabType = DiscoverTabTypes.PEOPLE;
                tab.order = settings.discover_tab_people_order;
                tab.title = getContext().getString(tab.tabType.getTitleResId());
                tab.searchKeyword = null;
                results.add(tab);
            }

            if (settings.tab_posts_enabled) {
                DiscoverTabInfo tab = new DiscoverTabInfo();
                tab.tabType = DiscoverTabTypes.POSTS;
                tab.order = settings.discover_tab_posts_order;
                tab.title = getContext().getString(tab.tabType.getTitleResId());
                tab.searchKeyword = null;
                results.add(tab);
            }

            if (settings.tab_pages_enabled) {
                DiscoverTabInfo tab = new DiscoverTabInfo();
                tab.tabType = DiscoverTabTypes.PAGES;
                tab.order = settings.discover_tab_pages_order;
                tab.title = getContext().getString(tab.tabType.getTitleResId());
                tab.searchKeyword = null;
                results.add(tab);
            }

            if (settings.tab_groups_enabled) {
                DiscoverTabInfo tab = new DiscoverTabInfo();
                tab.tabType = DiscoverTabTypes.GROUPS;
                tab.order = settings.discover_tab_groups_order;
                tab.title = getContext().getString(tab.tabType.getTitleResId());
                tab.searchKeyword = null;
                results.add(tab);
            }

            if (settings.tab_places_enabled) {
                DiscoverTabInfo tab = new DiscoverTabInfo();
                tab.tabType = DiscoverTabTypes.PLACES;
                tab.order = settings.discover_tab_places_order;
                tab.title = getContext().getString(tab.tabType.getTitleResId());
                tab.searchKeyword = null;
                results.add(tab);
            }

            if (settings.tab_offers_enabled) {
                DiscoverTabInfo tab = new DiscoverTabInfo();
                tab.tabType = DiscoverTabTypes.OFFERS;
                tab.order = settings.discover_tab_offers_order;
                tab.title = getContext().getString(tab.tabType.getTitleResId());
                tab.searchKeyword = null;
                results.add(tab);
            }

            if (settings.tab_events_enabled) {
                DiscoverTabInfo tab = new DiscoverTabInfo();
                tab.tabType = DiscoverTabTypes.EVENTS;
                tab.order = settings.discover_tab_events_order;
                tab.title = getContext().getString(tab.tabType.getTitleResId());
                tab.searchKeyword = null;
                results.add(tab);
            }

            if (settings.customDiscoveryItems != null) {
                for (Map.Entry<String, WhiteLabelSettingResponse.DiscoverSettings.CustomDiscoverItem> entry : settings.customDiscoveryItems.entrySet()) {
                    if (entry != null) {
                        DiscoverTabInfo tabInfo = AltazoProxy.toDiscoverTabInfo(entry.getKey(), entry.getValue());
                        if (tabInfo != null) {
                            results.add(tabInfo);
                        }
                    }
                }
            }
        }

        sortTabs(results);


        return results;
    }

    /**
     * Sorts ascending by order. Collections.sort is stable, so tabs with equal order keep the
     * insertion order used above. Every order must be non-null, since the subtraction unboxes it.
     */
    private void sortTabs(List<DiscoverTabInfo> list) {
        if (list != null) {
            Collections.sort(list, new Comparator<DiscoverTabInfo>() {
                @Override
                public int compare(DiscoverTabInfo o1, DiscoverTabInfo o2) {

                    if (o1 == null && o2 == null) {
                        return 0;
                    }

                    return o1.order - o2.order;
                }
            });
        }
    }

    /**
     * Refreshes the fragment at the pager's current item, which can differ from
     * currentSearchFragment. It does so only if that fragment implements
     * SwipeRefreshLayout.OnRefreshListener.
     */
    private void refreshCurrentTab() {
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof SwipeRefreshLayout.OnRefreshListener) {
            ((SwipeRefreshLayout.OnRefreshListener) currentFragment).onRefresh();
        }
    }

    private BaseFragment getCurrentFragment() {
        // Asks the adapter for the fragment at the current pager position, typed as BaseFragment.
        return pagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getCurrentItem(), BaseFragment.class);
    }

    @Override
    public void showProgress() {
        // Forwarded only once a tab's fragment has been chosen.
        if (currentSearchFragment != null) {
            currentSearchFragment.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (currentSearchFragment != null) {
            currentSearchFragment.hideProgress();
        }
    }

    @Override
    public void searchComplete() {
        hideProgress();
    }

    @Override
    public void showView() {
        if (currentSearchFragment != null) {
            currentSearchFragment.showView();
        }
        searchBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        if (currentSearchFragment != null) {
            currentSearchFragment.hideView();
        }
        searchBar.setVisibility(View.GONE);
    }

    @Override
    public String lastSearchTag() {

        if (currentSearchFragment != null) {
            return currentSearchFragment.lastSearchTag();
        } else {
            return searchKey;
        }

    }

    @Override
    public List<Long> lastAudienceIds() {

        if (currentSearchFragment != null) {
            return currentSearchFragment.lastAudienceIds();
        } else {
            return getAudienceIds();
        }
    }

    private boolean isMap = false;

    /**
     * Recentres only on the device location, not on mSelectedLocation. googleMap must already have
     * been set by onMapReady.
     */
    private void setupMapForSearchType(DiscoverTabInfo discoverTabInfo) {
        if (myLocation != null) {
            LatLng latlng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
        }

        List<INearbyListConnectionsPresenter.NearbyLocationCounts> nearbyLocationCounts = getNearbyLocationsBySearchType(this.currentTabType);
        setupMap(getMyLocation(), nearbyLocationCounts);
    }

    @Override
    public void refresh() {
        refreshCurrentTab();
    }

    /**
     * Sets the bar to the stripped search text plus one space, then inserts each audience keyword
     * as a mention. The bar then holds both parts of displaySearchKey.
     */
    private void updateUI() {
        appBarLayout.setVisibility(showAppBar ? View.VISIBLE : View.GONE);

        searchBar.setSearchKey(getSearchTags() + " ");
        for (AudienceKeyword audienceKeyword : audienceKeywords) {
            Mentionable m = audienceKeyword.toMentionable();
            if (m != null) {
                searchBar.getEdtSearch().getEditText().insertMentionWithoutToken(m);
            }
        }
    }

    /**
     * Removes every occurrence of each keyword name. String.replace matches substrings, so "Ann
     * likes Annie" with keyword "Ann" becomes " likes ie" and then "likes ie" after trimming. Null
     * input gives "".
     */
    private String removeAudienceTermsAndTrim(String searchTag) {
        String result = searchTag != null ? searchTag : "";

        // remove all the audience names from the search term
        if (audienceKeywords != null && audienceKeywords.size() > 0) {
            for (AudienceKeyword kw : audienceKeywords) {
                result = result.replace(kw.name, "");
            }
        }
        return result != null ? result.trim() : "";
    }

    private List<INearbyListConnectionsPresenter.NearbyLocationCounts> getNearbyLocationsBySearchType(DiscoverTabTypes discoverTabType) {

        // Only the six location-based types have counts. TRENDING, POSTS and CUSTOM fall through
        // to an empty list with a debug log.
        switch (discoverTabType) {
            case PEOPLE:
                return nearbyListConnectionsPresenter.getNearbyPeopleLocationCounts();
            case GROUPS:
                return nearbyListConnectionsPresenter.getNearbyGroupLocationCounts();
            case PLACES:
                return nearbyListConnectionsPresenter.getNearbyPlacesLocationCounts();
            case OFFERS:
                return nearbyListConnectionsPresenter.getNearbyOffersLocationCounts();
            case EVENTS:
                return nearbyListConnectionsPresenter.getNearbyEventsLocationCounts();
            case PAGES:
                return nearbyListConnectionsPresenter.getNearbyPagesLocationCounts();
            default:
                Log.d(TAG, "Unsupported search type: " + discoverTabType.toString());
                return new LinkedList<>();
        }
    }

    /**
     * Implemented by fragments that show posts. They are registered when their tab is selected and
     * asked to drop a flagged post.
     */
    public interface ActivityItemActionListener {
        void removePostFromCurrentResults(ActivityItem activityItem);
    }

    @Override
    public void onViewAllClicked(ITrendingSearchAdapterModel adapterModel) {
        if (adapterModel != null) {

            DiscoverTabInfo tabTypeToMatch = adapterModel.getSearchTabInfo();
            if (tabTypeToMatch != null) {
                int searchTypeIndex = tabTypes.indexOf(tabTypeToMatch);
                if (searchTypeIndex != -1) {
                    firstTabSelected = false;
                    nearbyListConnectionsPresenter.setFromDiscover(true);
                    tabLayout.getTabAt(searchTypeIndex).select();
                }
            }
        }
    }

    @Override
    public DiscoverTabInfo getCurrentViewAllTabInfo() {
        return currentViewAllTabInfo;
    }

    @Override
    public void setCurrentViewAllTabInfo(DiscoverTabInfo discoverTabInfo) {
        currentViewAllTabInfo = discoverTabInfo;
    }

    @Override
    public void goToChannels(String channelId, String channelTitle, String postId) {
        Navigator.openChannelDetail(this, channelId, channelTitle, postId);
    }

    @Override
    public void showUnPublished() {
        DialogFactory.createDialogUnPublished(this, getString(R.string.error_notification_goto_post));
    }

    @Override
    public void goToTrainning(String levelId, String tierId, String tierTitle, String postId) {
        Navigator.openTrainingPostDetail(this, levelId, tierId, tierTitle, postId);
    }

    @Override
    public void showFlagContentSuccess(ActivityItem activityItem) {
        if (activityItemActionListeners != null) {
            for (ActivityItemActionListener listener : activityItemActionListeners) {
                if (listener != null) {
                    listener.removePostFromCurrentResults(activityItem);
                }
            }
        }
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void lockedPost() {
        Dialog dialog = DialogFactory.createDialogWithInfo(getContext(), null, getContext().getString(R.string.payment_currently_locked));
        dialog.show();
    }

    void addActivityItemActionsListener(ActivityItemActionListener l) {
        // Ignores null and already-registered listeners, so each listener is in the list at most
        // once.
        if (l != null && !activityItemActionListeners.contains(l)) {
            activityItemActionListeners.add(l);
        }
    }

    /**
     * Launch options read by putExtras. It defaults to showing the app bar, an empty search key
     * and no audience keywords.
     */
    public static class ParamBuilder {
        boolean showAppBar = true;
        String searchKey = "";
        ArrayList<AudienceKeyword> audienceKeywords = null;

        public static ParamBuilder build() {
            return new ParamBuilder();
        }

        public ParamBuilder showAppBar(boolean show) {
            this.showAppBar = show;
            return this;
        }

        public ParamBuilder searchkey(String searchKey) {
            this.searchKey = searchKey;
            return this;
        }

        public ParamBuilder audienceKeywords(ArrayList<AudienceKeyword> audienceKeywords) {
            this.audienceKeywords = audienceKeywords;
            return this;
        }
    }

    /**
     * Describes one discover tab. The no-argument constructor gives a CUSTOM type and empty
     * audience and filter lists. Equality is by reference, since equals is not overridden.
     */
    public static class DiscoverTabInfo {

        public DiscoverTabInfo() {
            tabType = DiscoverTabTypes.CUSTOM;
            searchAudienceIds = new LinkedList<>();
            filters = new LinkedList<>();
        }

        public DiscoverTabTypes tabType;

        public String searchKeyword;
        public String discoverType;
        public String title;
        public Integer limit;
        /**
         * Used by sortTabs and must be non-null there.
         */
        public Integer order;
        /**
         * The references are final but the lists themselves are mutable LinkedLists, so callers
         * fill them in place.
         */
        public final List<Long> searchAudienceIds;
        public Long createdSinceSeconds;
        public AlbumApiMap sortOrder;
        public final List<Ownership> filters;
        public SearchIndexMode searchMode;
    }
}
