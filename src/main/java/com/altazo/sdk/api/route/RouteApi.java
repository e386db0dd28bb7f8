package com.altazo.sdk.api.route;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.Route;
import com.altazo.sdk.data.Shipment;
import com.altazo.sdk.data.Stop;
import com.altazo.sdk.exceptions.AltazoException;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import java.util.Map;

/**
 * RouteApi. Routes found in the Route controller.
 */

public class RouteApi extends AltazoApi {

    public RouteApi(Altazo altazo) {
        super(altazo);

        TAG = "RouteApi";
    }

    /**
     * Calls /route/approve.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Route> approveRoute(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/route/approve",
                RequestType.POST,
                Route.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /route/disapprove.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Route> disapproveRoute(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/route/disapprove",
                RequestType.POST,
                Route.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /route/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Route> get(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/route/get",
                RequestType.POST,
                Route.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /route/shipments.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<List<Shipment>> getRouteShipments(Map<String, Object> params, Object... callback) {
        return createCall(
                params,
                AltazoException.decodeString(""),
                "/route/shipments",
                RequestType.POST,
                new TypeToken<List<Shipment>>() {}.getType(),
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /route/stops.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<List<Stop>> getRouteStops(Map<String, Object> params, Object... callback) {
        return createCall(
                params,
                AltazoException.decodeString(""),
                "/route/stops",
                RequestType.POST,
                new TypeToken<List<Stop>>() {}.getType(),
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
