package com.altazo.sdk.api.route;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.Shipment;
import com.altazo.sdk.exceptions.AltazoException;
import java.util.Map;

/**
 * ShipmentApi. Routes found in the Shipment controller.
 */

public class ShipmentApi extends AltazoApi {

    public ShipmentApi(Altazo altazo) {
        super(altazo);

        TAG = "ShipmentApi";
    }

    /**
     * Calls /shipment/cancel.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Void> cancel(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/shipment/cancel",
                RequestType.POST,
                Void.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /shipment/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Shipment> update(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/shipment/update",
                RequestType.POST,
                Shipment.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("shipment", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /shipment/status/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Void> updateShipmentStatus(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/shipment/status/update",
                RequestType.POST,
                Void.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("statuses", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
