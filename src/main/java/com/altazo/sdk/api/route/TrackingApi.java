package com.altazo.sdk.api.route;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import java.util.Map;

/**
 * TrackingApi. Routes found in the Tracking controller.
 */

public class TrackingApi extends AltazoApi {

    public TrackingApi(Altazo altazo) {
        super(altazo);

        TAG = "TrackingApi";
    }

    /**
     * Calls /tracking/batch/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> batchSaveTracking(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/tracking/batch/create",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("data", String.class);
                    paramBuilder.buildParam("slaveUID", String.class);
                    paramBuilder.buildParam("generateAccounts", Integer.class);
                    paramBuilder.buildParam("updateAccountLocations", Integer.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
