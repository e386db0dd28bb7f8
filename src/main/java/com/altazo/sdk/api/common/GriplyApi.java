/*
 * Builds the call that creates a Griply: createGriply hands createCall the /griply/create route,
 * POST, the AltazoResponse type and a lambda that declares the accepted keys, then returns the
 * call unsent.
 */
package com.altazo.sdk.api.common;

import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

/**
 * GriplyApi. Routes found in the Griply controller.
 *
 *
 */

public class GriplyApi extends AltazoApi {

    public GriplyApi(Altazo altazo){
        super(altazo);

        TAG = "GriplyApi";
    }

    /**
     * Create a Griply.
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> createGriply(Map<String, Object> params, Object...callback) {
        // Callback arguments are passed through to createCall unchanged.
        return createCall(
                this,
                params,
                BuildConfig.decodeString(""),
                "/griply/create",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    // url and accountId are the only keys marked required; the rest are optional.
                    paramBuilder.buildParam("url", String.class)
                            .isRequired();
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("associatedId", Long.class);
                    paramBuilder.buildParam("associatedType", String.class);
                    // This key is matched as spelled here, with a capital T, unlike the camel-case
                    // keys above.
                    paramBuilder.buildParam("Type", String.class);

                    return paramBuilder;
                },
                callback);
    }

}
