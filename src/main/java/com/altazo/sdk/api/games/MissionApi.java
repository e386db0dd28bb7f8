package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * MissionApi. Routes found in the Mission controller.
 */

public class MissionApi extends AltazoApi {

    public MissionApi(Altazo altazo) {
        super(altazo);

        TAG = "MissionApi";
    }
}
