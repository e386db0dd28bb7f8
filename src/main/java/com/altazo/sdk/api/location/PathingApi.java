package com.altazo.sdk.api.location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MeasurementSystem;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.WrappedPathingResponse;
import java.util.Map;

/**
 * PathingApi. Routes found in the Pathing controller.
 */

public class PathingApi extends AltazoApi {

    public PathingApi(Altazo altazo) {
        super(altazo);

        TAG = "PathingApi";
    }

    /**
     * Calls /pathing/compute.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedPathingResponse> computePath(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/pathing/compute",
                RequestType.POST,
                WrappedPathingResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("data", String.class);
                    paramBuilder.buildParam("units", MeasurementSystem.class);
                    paramBuilder.buildParam("reducePath", Boolean.class);
                    paramBuilder.buildParam("directions", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
