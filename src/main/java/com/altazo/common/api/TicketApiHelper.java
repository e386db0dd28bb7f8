/*
 * Requests the ticket count, adding accountId(), the device id and the app key after the common
 * parameters, and returns at once while isRunning() is true.
 */
package com.altazo.common.api;

import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.CountResponse;

public class TicketApiHelper extends BaseApiHelper {

    public TicketApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    public void performGetTicketCount(IOnFinished<CountResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("appKey", altazo().getAppKey());
        processApiCall(altazo().api().ticketApi().getTicketCount(params()), pCallback);
    }
}
