package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * WordApi. Routes found in the Word controller.
 */

public class WordApi extends AltazoApi {

    public WordApi(Altazo altazo) {
        super(altazo);

        TAG = "WordApi";
    }
}
