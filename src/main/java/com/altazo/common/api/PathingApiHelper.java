/*
 * Sends one path-computation request. If a call is already running it stops; otherwise it fills
 * the inherited parameter set with common and call-specific values and passes it, with the
 * callback, to the pathing API.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.MeasurementSystem;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.WrappedPathingResponse;

public class PathingApiHelper extends BaseApiHelper {
    public PathingApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    public void performComputePath(String path, MeasurementSystem units, Boolean reducePath, Boolean directions, final IOnFinished<WrappedPathingResponse> finished) {
        // When the call is skipped here, finished is never invoked.
        if (isRunning()) return;

        processCommonParams();
        add("data", path);
        add("units", units);
        add("reducePath", reducePath);
        add("directions", directions);
        processApiCall(altazo().api().pathingApi().computePath(params()), finished);
    }
}
