package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.ServerTimeResponse;
import java.util.Map;

/**
 * UtilApi. Routes found in the Util controller.
 */

public class UtilApi extends AltazoApi {

    public UtilApi(Altazo altazo) {
        super(altazo);

        TAG = "UtilApi";
    }

    /**
     * Calls /util/time/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ServerTimeResponse> getServerTime(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/util/time/get",
                RequestType.POST,
                ServerTimeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
