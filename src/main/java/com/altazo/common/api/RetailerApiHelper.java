/*
 * Wraps the retailer endpoints. Each method returns early while isRunning() is true; otherwise it
 * adds the common parameters through processCommonParams(), appends its own values and passes
 * params() to the retailerApi() call along with the callback.
 */
package com.altazo.common.api;

import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AccountLoginResponse;
import com.altazo.sdk.responses.WrappedRetailerFullResponse;

public class RetailerApiHelper extends BaseApiHelper {

    public RetailerApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    public void performGetRetailer(long pRetailerId,
                                   Boolean pIncludeCounts,
                                   IOnFinished<WrappedRetailerFullResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("retailerId", pRetailerId);
        add("includeCounts", pIncludeCounts);
        processApiCall(altazo().api().retailerApi().getRetailer(params()), pCallback);
    }

    public void performLoginAsRetailer(String pUserName,
                                       String pPassword,
                                       IOnFinished<AccountLoginResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("username", pUserName);
        add("password", pPassword);
        // Only the login call adds the device location and the app key explicitly;
        // performGetRetailer sends neither.
        add("location", getLocation());
        add("appKey", altazo().getAppKey());
        processApiCall(altazo().api().retailerApi().retailerLogin(params()), pCallback);
    }


}
