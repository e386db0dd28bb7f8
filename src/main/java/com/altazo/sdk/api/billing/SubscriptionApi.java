package com.altazo.sdk.api.billing;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * SubscriptionApi. Routes found in the Subscription controller.
 */

public class SubscriptionApi extends AltazoApi {

    public SubscriptionApi(Altazo altazo) {
        super(altazo);

        TAG = "SubscriptionApi";
    }
}
