package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedOrderResponse;
import java.util.Map;

/**
 * SecureAppApi. Routes found in the SecureApp controller.
 */

public class SecureAppApi extends AltazoApi {

    public SecureAppApi(Altazo altazo) {
        super(altazo);

        TAG = "SecureAppApi";
    }

    /**
     * Calls /secure/login.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> loginSecure(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/secure/login",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("biometricFile", String.class)
                            .isFileUpload()
                            .isRequired();
                    paramBuilder.buildParam("biometricFile2", String.class)
                            .isFileUpload()
                            .isRequired();
                    paramBuilder.buildParam("ageRestriction", Integer.class);
                    paramBuilder.buildParam("returnProfile", Boolean.class)
                            .isRequired();
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /secure/purchase/clear.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedOrderResponse> purchaseClear(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/secure/purchase/clear",
                RequestType.POST,
                WrappedOrderResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("purchaseRequest", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
