package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * TwitterApi. Routes found in the Twitter controller.
 */

public class TwitterApi extends AltazoApi {

    public TwitterApi(Altazo altazo) {
        super(altazo);

        TAG = "TwitterApi";
    }
}
