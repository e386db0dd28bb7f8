package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.PurchaseType;
import com.altazo.sdk.enums.TicketActionType;
import com.altazo.sdk.enums.TicketObjectType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.CountResponse;
import com.altazo.sdk.responses.ProfileResponse;
import java.util.Map;

/**
 * TicketApi. Routes found in the Ticket controller.
 */

public class TicketApi extends AltazoApi {

    public TicketApi(Altazo altazo) {
        super(altazo);

        TAG = "TicketApi";
    }

    /**
     * Calls /ticket/count.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<CountResponse> getTicketCount(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/ticket/count",
                RequestType.POST,
                CountResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("ticketType", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /ticket/save.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ProfileResponse> updateTicketProfileResponse(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/ticket/save",
                RequestType.POST,
                ProfileResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("returnNulls", Boolean.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("actionType", TicketActionType.class);
                    paramBuilder.buildParam("ticketObjectType", TicketObjectType.class);
                    paramBuilder.buildParam("objectId", Long.class);
                    paramBuilder.buildParam("purchaseCode", String.class);
                    paramBuilder.buildParam("receiptToken", String.class);
                    paramBuilder.buildParam("receiptData", String.class);
                    paramBuilder.buildParam("count", Long.class);
                    paramBuilder.buildParam("ticketType", String.class);
                    paramBuilder.buildParam("purchaseProvider", PurchaseType.class);
                    paramBuilder.buildParam("purchaseType", PurchaseType.class)
                            .isList();
                    paramBuilder.buildParam("returnProfileResponse", Boolean.class);
                    paramBuilder.buildParam("includeProfileResponse", Boolean.class);
                    paramBuilder.buildParam("appVersion", String.class);

                    return paramBuilder;
                },
                callback);
    }
}
