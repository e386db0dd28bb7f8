package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.CellCarrierSearchResponse;
import java.util.Map;

/**
 * CarrierApi. Routes found in the Carrier controller.
 */

public class CarrierApi extends AltazoApi {

    public CarrierApi(Altazo altazo) {
        super(altazo);

        TAG = "CarrierApi";
    }

    /**
     * Calls /carrier/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<CellCarrierSearchResponse> searchCarriers(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/carrier/search",
                RequestType.POST,
                CellCarrierSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
