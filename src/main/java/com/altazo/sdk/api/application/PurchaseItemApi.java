package com.altazo.sdk.api.application;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * PurchaseItemApi. Routes found in the PurchaseItem controller.
 */

public class PurchaseItemApi extends AltazoApi {

    public PurchaseItemApi(Altazo altazo) {
        super(altazo);

        TAG = "PurchaseItemApi";
    }
}
