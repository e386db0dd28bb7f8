package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * ThemeDescriptorApi. Routes found in the ThemeDescriptor controller.
 */

public class ThemeDescriptorApi extends AltazoApi {

    public ThemeDescriptorApi(Altazo altazo) {
        super(altazo);

        TAG = "ThemeDescriptorApi";
    }
}
