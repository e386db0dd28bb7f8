package com.altazo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.LocationSearchResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a location: the user types a name or zip code, the locations the server finds are listed,
 * and the tapped one is handed back as "location_response".
 */
public class LocationSelectActivity extends AppCompatActivity {

    public static final String EXTRA_LOCATION_RESPONSE = "location_response";

    private final List<LocationResponse> locations = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);
        EditText etSearch = findViewById(R.id.etLocationSelectSearch);
        RecyclerView rvLocations = findViewById(R.id.rvLocationSelect);
        findViewById(R.id.ivLocationSelectBack).setOnClickListener(v -> finish());
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(32, 24, 32, 24);
                row.setTextSize(16);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                LocationResponse location = locations.get(position);
                ((TextView) holder.itemView).setText(location.getName() != null ? location.getName() : location.getZip());
                holder.itemView.setOnClickListener(v -> select(location));
            }

            @Override
            public int getItemCount() {
                return locations.size();
            }
        };
        rvLocations.setLayoutManager(new LinearLayoutManager(this));
        rvLocations.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        search(null);
    }

    private void search(String keyword) {
        AltazoApiHelper.set(this, "location_select")
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .locationApi()
                .performSearchLocations(null, keyword == null || keyword.isEmpty() ? null : keyword, null, null, null,
                        getResources().getBoolean(R.bool.location_search_use_geocode), 0, 50,
                        new IOnFinished<LocationSearchResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, LocationSearchResponse data, AltazoException exception, Object... extras) {
                                locations.clear();
                                if (status == AltazoApiCall.Status.Valid && data != null && data.getLocations() != null) {
                                    locations.addAll(data.getLocations());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
    }

    private void select(LocationResponse location) {
        Intent data = new Intent();
        data.putExtra(EXTRA_LOCATION_RESPONSE, (android.os.Parcelable) location);
        setResult(RESULT_OK, data);
        finish();
    }
}
