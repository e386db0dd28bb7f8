package com.altazo.sdk.api.route;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.Trip;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.TripSearchResponse;
import java.util.Map;

/**
 * TripApi. Routes found in the Trip controller.
 */

public class TripApi extends AltazoApi {

    public TripApi(Altazo altazo) {
        super(altazo);

        TAG = "TripApi";
    }

    /**
     * Calls /trip/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> create(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/create",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("trip", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/delete.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> delete(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/delete",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("deleteOriginal", Integer.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/drive.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> drive(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/drive",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("recurrence", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/flexible.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> flexible(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/flexible",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("recurrence", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> get(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/get",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/match/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<TripSearchResponse> getMatches(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/match/get",
                RequestType.POST,
                TripSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("sortField", String.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/match/process.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Void> matchProcess(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/match/process",
                RequestType.POST,
                Void.class,
                paramBuilder -> {
                    paramBuilder.buildParam("tripId", Long.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/ride.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> ride(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/ride",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("recurrence", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<TripSearchResponse> search(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/search",
                RequestType.POST,
                TripSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("startDate", Long.class);
                    paramBuilder.buildParam("endDate", Long.class);
                    paramBuilder.buildParam("sortField", String.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/match/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<TripSearchResponse> searchMatches(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/match/search",
                RequestType.POST,
                TripSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("startDate", Long.class);
                    paramBuilder.buildParam("endDate", Long.class);
                    paramBuilder.buildParam("sortField", String.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> update(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/update",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("trip", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/locations/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> updateLocations(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/locations/update",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("trip", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/recurrence/locations/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> updateRecurrenceLocations(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/recurrence/locations/update",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("trip", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/recurrence/shipments/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> updateRecurrenceShipments(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/recurrence/shipments/update",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("trip", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /trip/shipments/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Trip> updateShipments(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/trip/shipments/update",
                RequestType.POST,
                Trip.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("trip", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
