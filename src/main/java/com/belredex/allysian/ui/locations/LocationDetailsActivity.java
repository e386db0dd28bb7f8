package com.belredex.allysian.ui.locations;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.Location;

/**
 * One place: its title, categories, address, phone, link and description, and its favourite star.
 * Leaving the screen hands the place back (with its favourite flag) to the list that opened it.
 */
public class LocationDetailsActivity extends AppCompatActivity {

    public static final String LOCATION_ITEM = "LOCATION_ITEM";
    public static final int LOCATION_DETAILS = 4501;

    private Location location;
    private ImageView ivFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);
        location = (Location) getIntent().getSerializableExtra(LOCATION_ITEM);
        if (location == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tvLocationDetailsTitle)).setText(location.title != null ? location.title : "");
        ((TextView) findViewById(R.id.tvLocationDetailsCategories)).setText(location.getCategories());
        ((TextView) findViewById(R.id.tvLocationDetailsAddress)).setText(location.address != null ? location.address : "");
        ((TextView) findViewById(R.id.tvLocationDetailsDescription)).setText(location.description != null ? location.description : "");
        TextView tvPhone = findViewById(R.id.tvLocationDetailsPhone);
        tvPhone.setText(location.phone != null ? location.phone : "");
        tvPhone.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(location.phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + location.phone)));
            }
        });
        TextView tvUrl = findViewById(R.id.tvLocationDetailsUrl);
        tvUrl.setText(location.url != null ? location.url : "");
        tvUrl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(location.url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(location.url)));
            }
        });
        ivFavorite = findViewById(R.id.ivLocationDetailsFavorite);
        showFavorite();
        ivFavorite.setOnClickListener(v -> {
            location.is_favorite = !location.is_favorite;
            showFavorite();
        });
        findViewById(R.id.ivLocationDetailsBack).setOnClickListener(v -> onBackPressed());
    }

    private void showFavorite() {
        ivFavorite.setImageResource(location.is_favorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(LOCATION_ITEM, location);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
