/*
 * Logs in with a Facebook token through facebookApi(), following the usual pattern: isRunning()
 * guard, processCommonParams(), add() calls, then processApiCall with params().
 */
package com.altazo.common.api;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ProfileResponse;

import java.util.List;

public class FacebookApiHelper extends BaseApiHelper {

    public FacebookApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * returnProfile is always sent as true, and the callback type is ProfileResponse. The app key
     * comes from altazo().getAppKey().
     */
    public void performLoginWithFacebook(String token, List<ProfileFilters> responseFilters, IOnFinished<ProfileResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("token", token);
        add("appKey", altazo().getAppKey());
        add("returnProfile", true);
        add("responseFilters", responseFilters);

        // The cast fixes the call's generic type to ProfileResponse so it matches the
        // IOnFinished<ProfileResponse> callback passed alongside it.
        processApiCall((AltazoApiCall<ProfileResponse>) altazo().api().facebookApi().loginWithFacebook(params()), onFinished);
    }
}
