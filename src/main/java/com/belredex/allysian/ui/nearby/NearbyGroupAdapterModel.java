package com.belredex.allysian.ui.nearby;

import com.altazo.sdk.responses.AlbumFullResponse;

/**
 * One group found near the user.
 */
public class NearbyGroupAdapterModel {

    private final AlbumFullResponse altazoData;

    public NearbyGroupAdapterModel(AlbumFullResponse altazoData) {
        this.altazoData = altazoData;
    }

    public AlbumFullResponse getAltazoData() {
        return altazoData;
    }
}
