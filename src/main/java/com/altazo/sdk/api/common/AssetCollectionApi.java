package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * AssetCollectionApi. Routes found in the AssetCollection controller.
 */

public class AssetCollectionApi extends AltazoApi {

    public AssetCollectionApi(Altazo altazo) {
        super(altazo);

        TAG = "AssetCollectionApi";
    }
}
