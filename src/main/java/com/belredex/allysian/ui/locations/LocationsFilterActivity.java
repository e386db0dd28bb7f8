package com.belredex.allysian.ui.locations;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * The filter of the favourite locations: the search radius (a slider from 1 to 100) with a reset
 * to the default radius. Apply returns the radius and the category ids it was given.
 */
public class LocationsFilterActivity extends BaseActivity {

    public static final int LOCATION_FILTERS_REQUEST = 4101;
    public static final String LOCATION_FILTER_RADIUS = "location_filter_radius";
    public static final String LOCATION_FILTER_RADIUS_DEFAULT = "location_filter_radius_default";
    public static final String LOCATION_FILTER_CATEGORIES_IDS = "location_filter_categories_ids";

    private static final int MAX_RADIUS = 100;

    private SeekBar seekRadius;
    private TextView txtRadius;
    private int radius;
    private int defaultRadius;
    private ArrayList<Integer> categoriesIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations_filter);

        Bundle extras = getIntent().getExtras();
        defaultRadius = extras != null ? extras.getInt(LOCATION_FILTER_RADIUS_DEFAULT, 0) : 0;
        radius = extras != null ? extras.getInt(LOCATION_FILTER_RADIUS, defaultRadius) : defaultRadius;
        categoriesIds = extras != null ? extras.getIntegerArrayList(LOCATION_FILTER_CATEGORIES_IDS) : null;

        seekRadius = findViewById(R.id.seekLocationsRadius);
        txtRadius = findViewById(R.id.txtLocationsRadius);
        ImageView back = findViewById(R.id.backLocationsFilter);
        Button reset = findViewById(R.id.btnLocationsFilterReset);
        Button apply = findViewById(R.id.btnLocationsFilterApply);

        seekRadius.setMax(MAX_RADIUS);
        seekRadius.setProgress(radius);
        showRadius();
        seekRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                radius = Math.max(1, progress);
                showRadius();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        back.setOnClickListener(v -> onBackPressed());
        reset.setOnClickListener(v -> {
            radius = defaultRadius;
            categoriesIds = null;
            seekRadius.setProgress(radius);
            showRadius();
        });
        apply.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(LOCATION_FILTER_RADIUS, radius);
            if (categoriesIds != null) {
                data.putIntegerArrayListExtra(LOCATION_FILTER_CATEGORIES_IDS, categoriesIds);
            }
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void showRadius() {
        txtRadius.setText(getString(R.string.locations_filter_radius, radius));
    }

    @Override
    protected void onUpdateWL() {
    }
}
