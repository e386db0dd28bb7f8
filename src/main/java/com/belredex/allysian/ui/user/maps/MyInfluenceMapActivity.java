package com.belredex.allysian.ui.user.maps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ReferralModel;
import com.google.android.gms.maps.MapView;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The user's influence on a map: the shares, sign ups and ripple of their referrals, with the
 * counts above the map. The map key names which of them the screen opened on.
 */
public class MyInfluenceMapActivity extends AppCompatActivity {

    private static final String EXTRA_MAP_KEY = "EXTRA_MAP_KEY";
    private static final String EXTRA_REFERRAL = "EXTRA_REFERRAL";

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.llLabelHeader)
    LinearLayout llLabelHeader;
    @BindView(R.id.llLabelDescription)
    LinearLayout llLabelDescription;
    @BindView(R.id.llNormalAct)
    LinearLayout llNormalAct;
    @BindView(R.id.llHighAct)
    LinearLayout llHighAct;
    @BindView(R.id.llLowAct)
    LinearLayout llLowAct;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvRippleNumber)
    AppCompatTextView tvRippleNumber;
    @BindView(R.id.tvSharedNumber)
    AppCompatTextView tvSharedNumber;
    @BindView(R.id.tvSignUpsNumber)
    AppCompatTextView tvSignUpsNumber;

    private Unbinder unbinder;
    private String mapKey;
    private ReferralModel referralModel;

    /** The referral data travels as JSON, since the model is neither Parcelable nor Serializable. */
    public static void start(Context context, String mapKey, ReferralModel referralModel) {
        Intent intent = new Intent(context, MyInfluenceMapActivity.class);
        intent.putExtra(EXTRA_MAP_KEY, mapKey);
        if (referralModel != null) {
            intent.putExtra(EXTRA_REFERRAL, new Gson().toJson(referralModel));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_influence_map);
        unbinder = ButterKnife.bind(this);
        mapKey = getIntent().getStringExtra(EXTRA_MAP_KEY);
        String json = getIntent().getStringExtra(EXTRA_REFERRAL);
        referralModel = json != null ? new Gson().fromJson(json, ReferralModel.class) : new ReferralModel();
        mapView.onCreate(savedInstanceState);
        showCounts();
    }

    private void showCounts() {
        tvTitle.setText(titleFor(mapKey));
        tvSharedNumber.setText(getString(R.string.influence_map_shares) + " " + (referralModel.sharesCount != null ? referralModel.sharesCount : 0));
        tvSignUpsNumber.setText(getString(R.string.influence_map_signups) + " " + referralModel.signUpsCount);
        tvRippleNumber.setText(getString(R.string.influence_map_ripple) + " " + (referralModel.rippleCount != null ? referralModel.rippleCount : "0"));
    }

    private int titleFor(String key) {
        if ("SHARES_MAP_KEY".equals(key)) return R.string.influence_map_shares;
        if ("SIGNUPS_MAP_KEY".equals(key)) return R.string.influence_map_signups;
        if ("RIPPLE_MAP_KEY".equals(key)) return R.string.influence_map_ripple;
        return R.string.influence_map_title;
    }

    /** The activity legend opens and closes under its header. */
    void onAgendaClick() {
        llLabelDescription.setVisibility(llLabelDescription.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** The filter cycles the map through shares, sign ups and ripple. */
    void onFilterClick() {
        if ("SHARES_MAP_KEY".equals(mapKey)) {
            mapKey = "SIGNUPS_MAP_KEY";
        } else if ("SIGNUPS_MAP_KEY".equals(mapKey)) {
            mapKey = "RIPPLE_MAP_KEY";
        } else {
            mapKey = "SHARES_MAP_KEY";
        }
        tvTitle.setText(titleFor(mapKey));
    }

    void onCloseClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
