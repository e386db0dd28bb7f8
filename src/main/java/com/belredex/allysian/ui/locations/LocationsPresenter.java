package com.belredex.allysian.ui.locations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.responses.LocationResponse;
import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.data.api.models.LocationsFilter;
import com.belredex.allysian.data.api.models.LocationsPlace;
import com.belredex.allysian.data.enums.LocationsStatisticAction;
import com.belredex.allysian.data.enums.LocationsStatisticType;
import com.belredex.allysian.data.repository.LocationsDataRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The places (schedule) screens: the device's current location and its address, and the places
 * near it with the user's favourites. The locations repository has no places calls, so the places
 * come from the SDK's location search; favourites are kept for the session.
 */
public class LocationsPresenter extends Presenter<LocationsPresenter.View> {

    private static final Set<Integer> favoriteIds = new HashSet<>();

    private final LocationsDataRepository repository;
    private final Context context;
    private final ArrayList<Location> locations = new ArrayList<>();

    public LocationsPresenter(LocationsDataRepository repository, View view) {
        this.repository = repository;
        this.context = view.getContext();
    }

    /** Reads the last known device location and shows it with its address. */
    @SuppressLint("MissingPermission")
    public void getCurrentLocation() {
        View view = view();
        if (view == null) {
            return;
        }
        android.location.Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    android.location.Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getAccuracy() < best.getAccuracy())) {
                        best = l;
                    }
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            view.hideLoadingUi();
            view.showCurrentLocation("", "", "");
            return;
        }
        String latitude = String.valueOf(best.getLatitude());
        String longitude = String.valueOf(best.getLongitude());
        showAddress(latitude, longitude, best.getLatitude(), best.getLongitude());
    }

    /** Shows the address of a chosen place as the current location. */
    public void getAddressLocation(String latitude, String longitude) {
        View view = view();
        if (view == null) {
            return;
        }
        try {
            showAddress(latitude, longitude, Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NumberFormatException | NullPointerException e) {
            view.showErrorUi();
        }
    }

    private void showAddress(String latitude, String longitude, double lat, double lon) {
        // The coordinates are shown at once, so the list loads with them; the address follows
        // from the lookup off the main thread.
        view().showCurrentLocation(latitude, longitude, null);
        new Thread(() -> {
            String address = addressOf(lat, lon);
            new Handler(Looper.getMainLooper()).post(() -> {
                View v = view();
                if (v != null) {
                    v.showCurrentLocation(latitude, longitude, address);
                }
            });
        }).start();
    }

    private String addressOf(double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                String city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                return city != null ? city + (a.getAdminArea() != null ? ", " + a.getAdminArea() : "") : a.getAddressLine(0);
            }
        } catch (Exception ignored) {
            // no geocoder answer: the coordinates are shown instead
        }
        return String.format(Locale.getDefault(), "%.4f, %.4f", latitude, longitude);
    }

    public void getLocations(String latitude, String longitude, ArrayList<Integer> categoriesIds, int radius) {
        search(latitude, longitude, radius, found -> {
            View view = view();
            if (view == null) {
                return;
            }
            view.hideLoadingUi();
            view.showLocations(found);
            view.showIsFavorites(!favoriteIds.isEmpty());
        });
    }

    public void getFavoriteLocations(String latitude, String longitude) {
        getFavoriteLocations(latitude, longitude, null, 0);
    }

    public void getFavoriteLocations(String latitude, String longitude, ArrayList<Integer> categoriesIds, int radius) {
        search(latitude, longitude, radius, found -> {
            View view = view();
            if (view == null) {
                return;
            }
            ArrayList<Location> favorites = new ArrayList<>();
            for (Location location : found) {
                if (location.is_favorite) {
                    favorites.add(location);
                }
            }
            view.hideLoadingUi();
            view.showLocations(favorites);
        });
    }

    /**
     * The places the server knows within radius miles of the point (any distance when no radius or
     * no point is given), through the SDK's location search, each marked when it is a favourite.
     */
    private void search(String latitude, String longitude, int radius, java.util.function.Consumer<ArrayList<Location>> found) {
        View view = view();
        if (view == null) {
            return;
        }
        android.location.Location point = null;
        try {
            if (radius > 0) {
                point = new android.location.Location("");
                point.setLatitude(Double.parseDouble(latitude));
                point.setLongitude(Double.parseDouble(longitude));
            }
        } catch (NumberFormatException | NullPointerException e) {
            point = null;
        }
        AltazoApiHelper.set(context, "locations_search")
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .locationApi()
                .performSearchLocations(point, null, null, null, point != null ? (double) radius : null, false, 0, 100,
                        (status, response, exception, extras) -> {
                            if (status != AltazoApiCall.Status.Valid || response == null) {
                                View v = view();
                                if (v != null) {
                                    v.showErrorUi();
                                }
                                return;
                            }
                            locations.clear();
                            if (response.getLocations() != null) {
                                for (LocationResponse place : response.getLocations()) {
                                    Location location = new Location();
                                    location.id = place.getLocationId() != null ? place.getLocationId().intValue() : 0;
                                    location.title = place.getName();
                                    location.latitude = place.getLatitude() != null ? String.valueOf(place.getLatitude()) : null;
                                    location.longitude = place.getLongitude() != null ? String.valueOf(place.getLongitude()) : null;
                                    location.distance = place.getDistanceMiles();
                                    location.is_favorite = favoriteIds.contains(location.id);
                                    locations.add(location);
                                }
                            }
                            found.accept(new ArrayList<>(locations));
                        });
    }

    public void setFavorite(int locationId) {
        favoriteIds.add(locationId);
    }

    public void deleteFavorite(int locationId) {
        favoriteIds.remove(locationId);
    }

    /** Usage statistics of the places screens; the repository has no statistics call to send them to. */
    public void sendStatistic(int locationId, LocationsStatisticType type, LocationsStatisticAction action) {
    }

    public interface View extends MvpView, ListenerUpdateWL {
        void showLoadingUi();

        void hideLoadingUi();

        void showErrorUi();

        void showCurrentLocation(String latitude, String longitude, String location);

        void showIsFavorites(boolean isFavorites);

        void showLocations(ArrayList<Location> locations);

        void showPlaces(ArrayList<LocationsPlace> places);

        void showPlace(LocationPlaceResponse place);

        void showSavedPlaces(ArrayList<LocationPlaceResponse> places);

        void showFilters(LocationsFilter locationsFilter);
    }
}
