/*
 * Fetches the current application's record: after the running check and processCommonParams, it
 * sends only the app key read from altazo() and delivers an ApplicationResponse through the
 * callback.
 */
package com.altazo.common.api;

import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ApplicationResponse;

public class ApplicationApiHelper extends BaseApiHelper {

    public ApplicationApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    public void performGetApp(IOnFinished<ApplicationResponse> onFinished) {
        if (isRunning())
            return;

        processCommonParams();

        add("appKey", altazo().getAppKey());

        processApiCall(altazo().api().applicationApi().getApplication(params()), onFinished);
    }
}
