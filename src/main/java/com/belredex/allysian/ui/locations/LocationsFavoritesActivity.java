/*
 * Shows the user's favorite locations, optionally filtered by categories and radius, with
 * pull-to-refresh, place search and a filter screen. LocationsPresenter fetches the data and calls
 * back into the View methods here. Stored coordinates and filter state decide between the filtered
 * and the plain getFavoriteLocations overloads. The filtered one is used only when categories are
 * selected or the radius is not the default of 0. Unlike LocationsActivity, it runs no permission
 * check and sends no statistics.
 */
package com.belredex.allysian.ui.locations;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.data.api.models.LocationsFilter;
import com.belredex.allysian.data.api.models.LocationsPlace;
import com.belredex.allysian.data.repository.LocationsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.locations.adapters.LocationsAdapter;

import java.util.ArrayList;

public class LocationsFavoritesActivity extends BaseActivity implements LocationsPresenter.View {

    @BindView(R.id.refreshLocations) SwipeRefreshLayout refreshLocations;
    @BindView(R.id.listLocations) RecyclerView listLocations;
    @BindView(R.id.txtNoItems) TextView txtNoItems;
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.txtCurrentLocation) TextView txtCurrentLocation;
    @BindView(R.id.locationsFilter) ImageView locationsFilter;

    /**
     * The default here is 0, not the main screen's 25, so any non-zero radius counts as an active
     * filter; for example radius 0 with no categories uses the unfiltered query.
     */
    public static final int LOCATION_DEFAULT_RADIUS = 0;

    private ArrayList<Location> locations = new ArrayList<>();
    private LocationsAdapter locationsAdapter;
    private LocationsPresenter locationsPresenter;
    private ArrayList<Integer> categoriesIds = new ArrayList<>();
    private int radius = LOCATION_DEFAULT_RADIUS;
    private String latitude = "";
    private String longitude = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_locations_favorites);

        // Opening an item starts details for a result, but onActivityResult handles no
        // LOCATION_DETAILS branch, so the list keeps its old favorite flags until the next fetch.
        locationsAdapter = new LocationsAdapter(this, location -> {
            Intent intent = new Intent(this, LocationDetailsActivity.class);
            intent.putExtra(LocationDetailsActivity.LOCATION_ITEM, location);
            startActivityForResult(intent, LocationDetailsActivity.LOCATION_DETAILS);
        }, location -> {
            // Reads is_favorite as it is when the callback runs: true calls setFavorite, false
            // calls deleteFavorite.
            if (location.is_favorite) {
                locationsPresenter.setFavorite(location.id);
            } else {
                locationsPresenter.deleteFavorite(location.id);
            }
        });

        listLocations.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listLocations.setNestedScrollingEnabled(false);
        listLocations.setAdapter(locationsAdapter);

        ServerAPI serverAPI = Dependencies.getServerAPI();
        LocationsDataRepository locationsDataRepository = new LocationsDataRepository(serverAPI);
        locationsPresenter = new LocationsPresenter(locationsDataRepository, this);
        locationsPresenter.bindView(this);

        showLoadingUi();
        // The first list fetch waits for the presenter to report the current location through
        // showCurrentLocation.
        runOnUiThread(() -> locationsPresenter.getCurrentLocation());
        refreshLocations.setOnRefreshListener(() -> {
            // The filtered query is used when categories exist or the radius differs from the
            // default.
            if ((categoriesIds != null && categoriesIds.size() > 0) || radius != LOCATION_DEFAULT_RADIUS) {
                locationsPresenter.getFavoriteLocations(latitude, longitude, categoriesIds, radius);
            } else {
                locationsPresenter.getFavoriteLocations(latitude, longitude);
            }
        });
        refreshLocations.setColorSchemeResources(R.color.pd_blue);
    }

    @Override protected void onResume() {
        super.onResume();
        // Only the icon is refreshed on resume; no refetch happens here.
        updateFilterIconColor();
    }

    private void updateFilterIconColor() {
        // The active icon shows for any selected category or a non-zero radius; for example
        // categories [3] with radius 0 shows the active icon.
        locationsFilter.setImageResource((categoriesIds != null && categoriesIds.size() > 0) || radius != LOCATION_DEFAULT_RADIUS ? R.drawable.icn_locations_filter : R.drawable.icn_locations_filter_inactive);
    }

    @Override public void showCurrentLocation(String latitude, String longitude, String location) {
        this.latitude = latitude;
        this.longitude = longitude;
        txtCurrentLocation.setText(location);
        // The stored filter, if any, is kept for the new location.
        if ((categoriesIds != null && categoriesIds.size() > 0) || radius != LOCATION_DEFAULT_RADIUS) {
            locationsPresenter.getFavoriteLocations(this.latitude, this.longitude, categoriesIds, radius);
        } else {
            locationsPresenter.getFavoriteLocations(this.latitude, this.longitude);
        }
    }

    @Override public void showIsFavorites(boolean isFavorites) {
        // NOOP
    }

    @Override public void showFilters(LocationsFilter locationsFilter) {
        // NOOP
    }

    @Override public void showLocations(ArrayList<Location> locations) {
        // The adapter is null-checked because presenter callbacks could in principle arrive before
        // onCreate has created it.
        this.locations = locations;
        if (locationsAdapter != null) {
            locationsAdapter.setLocations(locations);
        }
    }

    @Override public void showPlaces(ArrayList<LocationsPlace> places) {
        // NOOP
    }

    @OnClick(R.id.backLocations) protected void onBackClicked() {
        // Same as the system back action; no result is set for the caller.
        onBackPressed();
    }

    @OnClick(R.id.locationsSearch) protected void onSearchClicked() {
        startActivityForResult(new Intent(this, LocationsPlacesActivity.class), LocationsPlacesActivity.LOCATIONS_PLACES_REQUEST);
    }

    @OnClick(R.id.locationsFilter) protected void onLocationsFilterClicked() {
        Intent intent = new Intent(this, LocationsFilterActivity.class);
        intent.putExtra(LocationsFilterActivity.LOCATION_FILTER_RADIUS, radius);
        // The filter screen receives 0 as the default radius, so it can tell whether the radius
        // has been changed.
        intent.putExtra(LocationsFilterActivity.LOCATION_FILTER_RADIUS_DEFAULT, LOCATION_DEFAULT_RADIUS);
        if (categoriesIds != null && categoriesIds.size() > 0) {
            intent.putIntegerArrayListExtra(LocationsFilterActivity.LOCATION_FILTER_CATEGORIES_IDS, categoriesIds);
        }
        startActivityForResult(intent, LocationsFilterActivity.LOCATION_FILTERS_REQUEST);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, and the stored filter and coordinates are kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == LocationsFilterActivity.LOCATION_FILTERS_REQUEST) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null && (extras.containsKey(LocationsFilterActivity.LOCATION_FILTER_RADIUS) || extras.containsKey(LocationsFilterActivity.LOCATION_FILTER_CATEGORIES_IDS))) {
                        // If only one key is present, the other falls back to null categories or
                        // radius 0 from the Bundle getters.
                        categoriesIds = extras.getIntegerArrayList(LocationsFilterActivity.LOCATION_FILTER_CATEGORIES_IDS);
                        radius = extras.getInt(LocationsFilterActivity.LOCATION_FILTER_RADIUS);
                        locationsPresenter.getFavoriteLocations(latitude, longitude, categoriesIds, radius);
                    } else {
                        // An OK result with neither filter key clears filtering for this fetch,
                        // but the stored categoriesIds and radius are left as they were.
                        locationsPresenter.getFavoriteLocations(latitude, longitude);
                    }
                }
            } else if (requestCode == LocationsPlacesActivity.LOCATIONS_PLACES_REQUEST) {
                if (data != null && data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    // A true LOCATION_CURRENT flag takes priority over a place; otherwise a chosen
                    // place's coordinates are stored, and the presenter resolves its address.
                    if (extras.containsKey(LocationsPlacesActivity.LOCATION_CURRENT) && extras.getBoolean(LocationsPlacesActivity.LOCATION_CURRENT)) {
                        locationsPresenter.getCurrentLocation();
                    } else if (extras.containsKey(LocationsPlacesActivity.LOCATION_PLACE)) {
                        LocationPlaceResponse place = (LocationPlaceResponse) extras.getSerializable(LocationsPlacesActivity.LOCATION_PLACE);
                        latitude = place.latitude;
                        longitude = place.longitude;
                        locationsPresenter.getAddressLocation(place.latitude, place.longitude);
                    }
                }
            }
        }
    }

    @Override public void showLoadingUi() {
        runOnUiThread(() -> {
            txtNoItems.setVisibility(View.GONE);
            // Unlike the main screen, loading also hides the list, so stale favorites are not
            // shown during a fetch.
            listLocations.setVisibility(View.GONE);
            refreshLocations.setRefreshing(true);
        });
    }

    @Override public void hideLoadingUi() {
        runOnUiThread(() -> {
            // Leaving loading shows the list again, even when the fetch returned no items.
            txtNoItems.setVisibility(View.GONE);
            pbLoading.setVisibility(View.GONE);
            listLocations.setVisibility(View.VISIBLE);
            refreshLocations.setRefreshing(false);
        });
    }

    @Override public void showErrorUi() {
        // In the error state only the empty-items text is visible, and the refresh spinner stops.
        runOnUiThread(() -> {
            txtNoItems.setVisibility(View.VISIBLE);
            listLocations.setVisibility(View.GONE);
            pbLoading.setVisibility(View.GONE);
            refreshLocations.setRefreshing(false);
        });
    }

    @Override public void updateWL() {
        // NOOP
    }

    @Override public void showPlace(LocationPlaceResponse place) {
        // NOOP
    }

    @Override public void showSavedPlaces(ArrayList<LocationPlaceResponse> places) {
        // NOOP
    }
}
