package com.belredex.allysian.ui.ads;

import com.belredex.allysian.ui.base.BaseHolder;

/**
 * A list row holding an AdsLayout; it keeps the adapter position it was last given.
 */
public class AdsLayoutHolder extends BaseHolder<Object> implements AdsLayout.PositionableAd {

    private final AdsLayout adsLayout;
    private int adPosition = -1;

    public AdsLayoutHolder(AdsLayout adsLayout) {
        super(adsLayout);
        this.adsLayout = adsLayout;
    }

    @Override
    public void setPosition(int position) {
        this.adPosition = position;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public AdsLayout getAdsLayout() {
        return adsLayout;
    }
}
