package com.belredex.allysian.ui.locations;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.ui.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Picks the place around which the favourite locations are searched: the user's current location,
 * or a place found by name (through the platform geocoder). The choice goes back as
 * LOCATION_CURRENT or as LOCATION_PLACE.
 */
public class LocationsPlacesActivity extends BaseActivity {

    public static final int LOCATIONS_PLACES_REQUEST = 4102;
    public static final String LOCATION_CURRENT = "location_current";
    public static final String LOCATION_PLACE = "location_place";

    private static final int MAX_RESULTS = 10;

    private final List<Address> places = new ArrayList<>();
    private ArrayAdapter<String> placesAdapter;
    private TextView txtNoPlaces;
    private Subscription searchSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations_places);

        ImageView back = findViewById(R.id.backLocationsPlaces);
        EditText edtSearch = findViewById(R.id.edtLocationsPlacesSearch);
        TextView txtCurrent = findViewById(R.id.txtLocationsPlacesCurrent);
        ListView listPlaces = findViewById(R.id.listLocationsPlaces);
        txtNoPlaces = findViewById(R.id.txtLocationsPlacesEmpty);

        placesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listPlaces.setAdapter(placesAdapter);

        back.setOnClickListener(v -> onBackPressed());
        txtCurrent.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(LOCATION_CURRENT, true);
            setResult(RESULT_OK, data);
            finish();
        });
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        listPlaces.setOnItemClickListener((parent, view, position, id) -> {
            Address address = places.get(position);
            LocationPlaceResponse place = new LocationPlaceResponse();
            place.latitude = String.valueOf(address.getLatitude());
            place.longitude = String.valueOf(address.getLongitude());
            Intent data = new Intent();
            data.putExtra(LOCATION_PLACE, place);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void search(String query) {
        if (searchSubscription != null) searchSubscription.unsubscribe();
        if (TextUtils.isEmpty(query) || !Geocoder.isPresent()) {
            showPlaces(new ArrayList<>());
            return;
        }
        Geocoder geocoder = new Geocoder(this);
        searchSubscription = Observable.fromCallable(() -> {
                    try {
                        List<Address> found = geocoder.getFromLocationName(query, MAX_RESULTS);
                        return found != null ? found : new ArrayList<Address>();
                    } catch (IOException e) {
                        return new ArrayList<Address>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPlaces, Throwable::printStackTrace);
    }

    private void showPlaces(List<Address> found) {
        places.clear();
        places.addAll(found);
        placesAdapter.clear();
        for (Address address : found) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (line.length() > 0) line.append(", ");
                line.append(address.getAddressLine(i));
            }
            placesAdapter.add(line.length() > 0 ? line.toString() : address.getLatitude() + ", " + address.getLongitude());
        }
        placesAdapter.notifyDataSetChanged();
        txtNoPlaces.setVisibility(found.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (searchSubscription != null) searchSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onUpdateWL() {
    }
}
