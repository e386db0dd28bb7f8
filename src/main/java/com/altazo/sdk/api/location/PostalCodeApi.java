package com.altazo.sdk.api.location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * PostalCodeApi. Routes found in the PostalCode controller.
 */

public class PostalCodeApi extends AltazoApi {

    public PostalCodeApi(Altazo altazo) {
        super(altazo);

        TAG = "PostalCodeApi";
    }
}
