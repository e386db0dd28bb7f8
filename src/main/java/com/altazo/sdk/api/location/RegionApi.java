package com.altazo.sdk.api.location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * RegionApi. Routes found in the Region controller.
 */

public class RegionApi extends AltazoApi {

    public RegionApi(Altazo altazo) {
        super(altazo);

        TAG = "RegionApi";
    }
}
