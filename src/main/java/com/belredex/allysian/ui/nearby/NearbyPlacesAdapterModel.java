package com.belredex.allysian.ui.nearby;

import com.altazo.sdk.responses.RetailerLocationResponse;

/**
 * One place result found near the user.
 */
public class NearbyPlacesAdapterModel {

    private final RetailerLocationResponse altazoData;

    public NearbyPlacesAdapterModel(RetailerLocationResponse altazoData) {
        this.altazoData = altazoData;
    }

    public RetailerLocationResponse getAltazoData() {
        return altazoData;
    }
}
