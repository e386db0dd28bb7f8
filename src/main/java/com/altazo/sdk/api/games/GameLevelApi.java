package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * GameLevelApi. Routes found in the GameLevel controller.
 */

public class GameLevelApi extends AltazoApi {

    public GameLevelApi(Altazo altazo) {
        super(altazo);

        TAG = "GameLevelApi";
    }
}
