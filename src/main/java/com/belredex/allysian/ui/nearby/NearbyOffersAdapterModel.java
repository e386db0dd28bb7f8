package com.belredex.allysian.ui.nearby;

import com.altazo.sdk.responses.OfferResponse;

/**
 * One offer result found near the user.
 */
public class NearbyOffersAdapterModel {

    private final OfferResponse altazoData;

    public NearbyOffersAdapterModel(OfferResponse altazoData) {
        this.altazoData = altazoData;
    }

    public OfferResponse getAltazoData() {
        return altazoData;
    }
}
