package com.belredex.allysian.ui.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The advertisement banner of the home feed and of page profiles: the ad's image (hidden until an
 * ad is set); a tap reports the ad's link to the listener. An ad slot may cycle through ads unless
 * cycling is disabled. The analytics action names the event of a click ("click_banner").
 */
public class AdsLayout extends FrameLayout {

    private final ImageView ivAd;
    private final Long advertisementId;
    private final String analyticsAction;
    private AdsClickLink listener;
    private boolean adCyclingDisabled;
    private String link;

    public AdsLayout(Context context) {
        this(context, null, null);
    }

    public AdsLayout(Context context, Long advertisementId, String analyticsAction) {
        super(context);
        this.advertisementId = advertisementId;
        this.analyticsAction = analyticsAction;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivAd = new ImageView(context);
        ivAd.setAdjustViewBounds(true);
        addView(ivAd, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (listener != null && !TextUtils.isEmpty(link)) {
                listener.onAdsClick(link);
            }
        });
    }

    public void setListener(AdsClickLink listener) {
        this.listener = listener;
    }

    public void disableAdCycling(boolean disable) {
        this.adCyclingDisabled = disable;
    }

    public boolean isAdCyclingDisabled() {
        return adCyclingDisabled;
    }

    public Long getAdvertisementId() {
        return advertisementId;
    }

    public String getAnalyticsAction() {
        return analyticsAction;
    }

    /** Shows an ad: its image and the link a tap opens. */
    public void setAd(String imageUrl, String link) {
        this.link = link;
        if (TextUtils.isEmpty(imageUrl)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        Glide.with(getContext()).load(imageUrl).into(ivAd);
    }

    public interface AdsClickLink {
        void onAdsClick(String value);
    }

    /** A list row holding an ad, told its adapter position before it is bound. */
    public interface PositionableAd {
        void setPosition(int position);
    }
}
