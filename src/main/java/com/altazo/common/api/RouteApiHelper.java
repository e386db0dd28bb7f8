/*
 * Wraps route lookups and route approval changes. Every method follows the same sequence: the
 * isRunning() guard, processCommonParams(), a single id parameter, then the routeApi() call. The
 * callback receives a Route, or a List of Shipment or Stop objects, depending on the endpoint.
 */
package com.altazo.common.api;

import com.altazo.sdk.data.Route;
import com.altazo.sdk.data.Shipment;
import com.altazo.sdk.data.Stop;
import com.altazo.sdk.interfaces.IOnFinished;

import java.util.List;

public class RouteApiHelper extends BaseApiHelper {

    public RouteApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    /**
     * The only method here taking a primitive long; the others accept a boxed Long that the caller
     * may pass as null.
     */
    public void performGetRoute(long pRouteId, IOnFinished<Route> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("id", pRouteId);
        processApiCall(altazo().api().routeApi().get(params()), pCallback);
    }

    /**
     * Approval and disapproval send identical parameters and differ only in the routeApi() method
     * they call.
     */
    public void performRouteApprove(Long pRouteId, IOnFinished<Route> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("id", pRouteId);
        processApiCall(altazo().api().routeApi().approveRoute(params()), pCallback);
    }

    public void performRouteDisapprove(Long pRouteId, IOnFinished<Route> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("id", pRouteId);
        processApiCall(altazo().api().routeApi().disapproveRoute(params()), pCallback);
    }

    public void performRouteShipments(Long pRouteId, IOnFinished<List<Shipment>> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("id", pRouteId);
        processApiCall(altazo().api().routeApi().getRouteShipments(params()), pCallback);
    }

    public void performRouteStops(Long pRouteId, IOnFinished<List<Stop>> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("id", pRouteId);
        processApiCall(altazo().api().routeApi().getRouteStops(params()), pCallback);
    }

}
