package com.altazo.sdk.api.application;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.WrappedApplicationConfigResponse;
import java.util.Map;

/**
 * ApplicationConfigApi. Routes found in the ApplicationConfig controller.
 */

public class ApplicationConfigApi extends AltazoApi {

    public ApplicationConfigApi(Altazo altazo) {
        super(altazo);

        TAG = "ApplicationConfigApi";
    }

    /**
     * Calls /appconfig/version/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedApplicationConfigResponse> getApplicationConfigByVersion(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/appconfig/version/get",
                RequestType.POST,
                WrappedApplicationConfigResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("configVersion", String.class);
                    paramBuilder.buildParam("retailerId", Long.class);
                    paramBuilder.buildParam("retailerLocationId", Long.class);
                    paramBuilder.buildParam("udid", String.class);
                    paramBuilder.buildParam("filterId", Long.class);
                    paramBuilder.buildParam("allowOlderVersions", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }
}
