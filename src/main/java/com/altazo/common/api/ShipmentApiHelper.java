/*
 * Wraps the shipment cancel, update and status-change calls. Each method returns at once when
 * isRunning() is true; otherwise it adds the common parameters and the shipment id, then passes
 * params() to the shipmentApi() call.
 */
package com.altazo.common.api;

import com.altazo.sdk.data.Shipment;
import com.altazo.sdk.interfaces.IOnFinished;

import java.util.Map;

public class ShipmentApiHelper extends BaseApiHelper {

    public ShipmentApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    public void performCancelShipment(long pShipmentId, IOnFinished<Void> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("id", pShipmentId);
        processApiCall(altazo().api().shipmentApi().cancel(params()), pCallback);
    }

    /**
     * pShipment must be non-null, because its id is read for the id key and the whole object is
     * also serialized to JSON under shipment.
     */
    public void performUpdateShipment(Shipment pShipment, IOnFinished<Shipment> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("id", pShipment.getId());
        add("shipment", altazo().getGson().toJson(pShipment, Shipment.class));
        processApiCall(altazo().api().shipmentApi().update(params()), pCallback);
    }

    public void performUpdateShipmentStatuses(Long pShipmentId,
                                              Map<String, Boolean> pStatuses,
                                              IOnFinished<Void> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("id", pShipmentId);
        // The status map travels as one JSON object string instead of as one parameter per status.
        add("statuses", altazo().getGson().toJson(pStatuses));
        processApiCall(altazo().api().shipmentApi().updateShipmentStatus(params()), pCallback);
    }
}
