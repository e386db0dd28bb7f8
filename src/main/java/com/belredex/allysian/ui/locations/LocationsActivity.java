/*
 * Lists nearby locations on a pull-to-refresh screen, filtered by category IDs and a radius, and
 * lets the user open details, toggle favorites, pick a filter or pick another place. Data flows
 * through LocationsPresenter, which calls back into the View methods here (showCurrentLocation,
 * showLocations, the loading and error states). The latitude, longitude, categoriesIds and radius
 * fields are the shared query state that every getLocations call reads. On each resume,
 * LocationsActivityPermissionsDispatcher checks location permission and either fetches straight
 * away or prompts, with the outcome routed to checkPermission or onLocationDenied. Screens started
 * for a result report back through onActivityResult, which updates that query state and refetches.
 */
package com.belredex.allysian.ui.locations;

import android.Manifest;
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
import com.belredex.allysian.data.enums.LocationsStatisticAction;
import com.belredex.allysian.data.enums.LocationsStatisticType;
import com.belredex.allysian.data.repository.LocationsDataRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.locations.adapters.LocationsAdapter;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions public class LocationsActivity extends BaseActivity
    implements LocationsPresenter.View, IDoubleTapMainTabIcon {

  @BindView(R.id.refreshLocations) SwipeRefreshLayout refreshLocations;
  @BindView(R.id.listLocations) RecyclerView listLocations;
  @BindView(R.id.txtNoItems) TextView txtNoItems;
  @BindView(R.id.pbLoading) ProgressBar pbLoading;
  @BindView(R.id.txtCurrentLocation) TextView txtCurrentLocation;
  @BindView(R.id.locationsFilter) ImageView locationsFilter;

  /**
   * The radius counts as unfiltered at this value: it is the initial radius, it is passed to the
   * filter screen as the default, and updateFilterIconColor compares against it.
   */
  public static final int LOCATION_DEFAULT_RADIUS = 25;

  private ArrayList<Location> locations = new ArrayList<>();
  private LocationsAdapter locationsAdapter;
  private LocationsPresenter locationsPresenter;
  /**
   * Query state shared by every getLocations call (refresh, permission grant, new location, filter
   * result); onActivityResult may set categoriesIds to null, and the readers of this field check
   * for null.
   */
  private ArrayList<Integer> categoriesIds = new ArrayList<>();
  private int radius = LOCATION_DEFAULT_RADIUS;
  private String latitude = "";
  private String longitude = "";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_locations);

    AltazoManager.getInstance().sendAnalytics("Usage", "Places", "Loaded");

    // First callback (item open) records an OPEN statistic and opens details for a result, so that
    // onActivityResult can copy back the item's is_favorite flag.
    locationsAdapter = new LocationsAdapter(this, location -> {
      locationsPresenter.sendStatistic(location.id, LocationsStatisticType.ENTITY, LocationsStatisticAction.OPEN);
      Intent intent = new Intent(this, LocationDetailsActivity.class);
      intent.putExtra(LocationDetailsActivity.LOCATION_ITEM, location);
      startActivityForResult(intent, LocationDetailsActivity.LOCATION_DETAILS);
    }, location -> {
      // Reads is_favorite as it stands when the callback runs: true calls setFavorite, false calls
      // deleteFavorite.
      if (location.is_favorite) {
        locationsPresenter.setFavorite(location.id);
      } else {
        locationsPresenter.deleteFavorite(location.id);
      }
      updateFavoritesButton();
    });

    listLocations.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    listLocations.setNestedScrollingEnabled(false);
    listLocations.setAdapter(locationsAdapter);

    ServerAPI serverAPI = Dependencies.getServerAPI();
    LocationsDataRepository locationsDataRepository = new LocationsDataRepository(serverAPI);
    locationsPresenter = new LocationsPresenter(locationsDataRepository, this);
    locationsPresenter.bindView(this);

    // Loading is shown before the current-location lookup starts; showCurrentLocation then stores
    // the coordinates and requests the list.
    showLoadingUi();
    runOnUiThread(() -> locationsPresenter.getCurrentLocation());
    refreshLocations.setRefreshing(true);
    // A manual refresh reuses whatever coordinates and filter are stored at that moment.
    refreshLocations.setOnRefreshListener(() -> locationsPresenter.getLocations(latitude, longitude, categoriesIds, radius));
    refreshLocations.setColorSchemeResources(R.color.pd_blue);
  }

  /**
   * Runs only with both location permissions granted, either right away on resume or after the
   * user grants them at the prompt.
   */
  @NeedsPermission(value = {
      Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
      }) protected void checkPermission() {
    locationsPresenter.getLocations(latitude, longitude, categoriesIds, radius);
  }

  @Override public void onDoubleTappedMainTabIcon() {
    // The view can be null here because LocationsActivity_ViewBinding.unbind clears the bound
    // fields.
    if (listLocations != null) {
      listLocations.smoothScrollToPosition(0);
    }
  }

  @OnPermissionDenied(value = {
      Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
      }) protected void onLocationDenied() {
    hideLoadingUi();
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the prompt outcome so the dispatcher can call checkPermission or onLocationDenied.
    LocationsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @Override protected void onResume() {
    super.onResume();
    // This check runs on every resume, so returning to the screen with permission granted
    // refetches with the current query state.
    LocationsActivityPermissionsDispatcher.checkPermissionWithPermissionCheck(this);
    updateFilterIconColor();
  }

  private void updateFilterIconColor() {
    // The active icon shows when any category is selected or the radius is not 25; for example no
    // categories with radius 25 shows the inactive icon, and radius 10 shows the active one.
    locationsFilter.setImageResource((categoriesIds != null && categoriesIds.size() > 0) || radius != LOCATION_DEFAULT_RADIUS ? R.drawable.icn_locations_filter : R.drawable.icn_locations_filter_inactive);
  }

  /**
   * Called back by the presenter after getCurrentLocation or getAddressLocation; the coordinates
   * are stored before fetching so later refreshes use the same point.
   */
  @Override public void showCurrentLocation(String latitude, String longitude, String location) {
    this.latitude = latitude;
    this.longitude = longitude;
    txtCurrentLocation.setText(location);
    locationsPresenter.getLocations(this.latitude, this.longitude, categoriesIds, radius);
  }

  @Override public void showIsFavorites(boolean isFavorites) {
    // NOOP
  }

  @Override public void showLocations(ArrayList<Location> locations) {
    // The list reference is kept so onActivityResult can update is_favorite on these same objects.
    this.locations = locations;
    if (locationsAdapter != null) {
      locationsAdapter.setLocations(locations);
    }
    updateFavoritesButton();
  }

  @Override public void showPlaces(ArrayList<LocationsPlace> places) {
    // NOOP
  }

  @OnClick(R.id.locationsFilter) protected void onLocationsFilterClicked() {
    Intent intent = new Intent(this, LocationsFilterActivity.class);
    intent.putExtra(LocationsFilterActivity.LOCATION_FILTER_RADIUS, radius);
    intent.putExtra(LocationsFilterActivity.LOCATION_FILTER_RADIUS_DEFAULT, LOCATION_DEFAULT_RADIUS);
    // The category list is sent only when it is non-empty, so the filter screen sees no categories
    // key for an empty or null selection.
    if (categoriesIds != null && categoriesIds.size() > 0) {
      intent.putIntegerArrayListExtra(LocationsFilterActivity.LOCATION_FILTER_CATEGORIES_IDS, categoriesIds);
    }
    startActivityForResult(intent, LocationsFilterActivity.LOCATION_FILTERS_REQUEST);
  }

  @OnClick(R.id.locationsSearch) protected void onSearchClicked() {
    startActivityForResult(new Intent(this, LocationsPlacesActivity.class), LocationsPlacesActivity.LOCATIONS_PLACES_REQUEST);
  }

  @Override public void showFilters(LocationsFilter locationsFilter) {
    // NOOP
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled results are ignored entirely, leaving the query state as it was.
    if (resultCode == RESULT_OK) {
      if (requestCode == LocationsFilterActivity.LOCATION_FILTERS_REQUEST) {
        if (data != null) {
          Bundle extras = data.getExtras();
          if (extras != null && (extras.containsKey(LocationsFilterActivity.LOCATION_FILTER_RADIUS) || extras.containsKey(LocationsFilterActivity.LOCATION_FILTER_CATEGORIES_IDS))) {
            // If only the radius key came back, getIntegerArrayList yields null categories; if
            // only the categories key came back, getInt yields radius 0.
            categoriesIds = extras.getIntegerArrayList(LocationsFilterActivity.LOCATION_FILTER_CATEGORIES_IDS);
            radius = extras.getInt(LocationsFilterActivity.LOCATION_FILTER_RADIUS);
            locationsPresenter.getLocations(latitude, longitude, categoriesIds, radius);
          }
        }
      } else if (requestCode == LocationDetailsActivity.LOCATION_DETAILS) {
        if (data != null) {
          Bundle extras = data.getExtras();
          if (extras != null) {
            Location result = (Location) extras.getSerializable(LocationDetailsActivity.LOCATION_ITEM);
            // Only the first location with a matching id is updated; its is_favorite is copied
            // from the details result, and then the adapter is given the list again.
            for (Location location: locations) {
              if (location.id == result.id) {
                location.is_favorite = result.is_favorite;
                break;
              }
            }
            locationsAdapter.setLocations(locations);
          }
        }
      } else if (requestCode == LocationsPlacesActivity.LOCATIONS_PLACES_REQUEST) {
        if (data != null && data.getExtras() != null) {
          Bundle extras = data.getExtras();
          // A true LOCATION_CURRENT flag takes priority over a chosen place and re-runs
          // current-location detection.
          if (extras.containsKey(LocationsPlacesActivity.LOCATION_CURRENT) && extras.getBoolean(LocationsPlacesActivity.LOCATION_CURRENT)) {
            locationsPresenter.getCurrentLocation();
          } else if (extras.containsKey(LocationsPlacesActivity.LOCATION_PLACE)) {
            LocationPlaceResponse place = (LocationPlaceResponse) extras.getSerializable(LocationsPlacesActivity.LOCATION_PLACE);
            // The chosen place's coordinates become the query point now, and the presenter is
            // asked to resolve the address for them.
            latitude = place.latitude;
            longitude = place.longitude;
            locationsPresenter.getAddressLocation(place.latitude, place.longitude);
          }
        }
      }
    }
  }

  @Override public void showLoadingUi() {
    // Posted to the UI thread, so the presenter may call these state methods from any thread.
    runOnUiThread(() -> {
      txtNoItems.setVisibility(View.GONE);
      refreshLocations.setRefreshing(true);
    });
  }

  @Override public void hideLoadingUi() {
    runOnUiThread(() -> {
      txtNoItems.setVisibility(View.GONE);
      listLocations.setVisibility(View.VISIBLE);
      pbLoading.setVisibility(View.GONE);
      refreshLocations.setRefreshing(false);
    });
  }

  @Override public void showErrorUi() {
    // The error state swaps visibility relative to hideLoadingUi: the empty-items text shows and
    // the list hides.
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

  private void updateFavoritesButton() {
    // NOOP
  }
}
