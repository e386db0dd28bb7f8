package com.belredex.allysian.ui.nearby;

import com.altazo.sdk.responses.OfferResponse;

/**
 * One event result found near the user.
 */
public class NearbyEventsAdapterModel {

    private final OfferResponse altazoData;

    public NearbyEventsAdapterModel(OfferResponse altazoData) {
        this.altazoData = altazoData;
    }

    public OfferResponse getAltazoData() {
        return altazoData;
    }
}
