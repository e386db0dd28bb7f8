/*
 * Sends a URL with the app key from altazo() to griplyApi().createGriply; unlike the BaseApiHelper
 * classes, it does not call processCommonParams().
 */
package com.altazo.common.api;

import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AltazoResponse;

public class GriplyApiHelper extends ApiGroupHelper {

    /**
     * Protected, so instances are created only within this package or by subclasses.
     */
    protected GriplyApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    public void createGriply(String url, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        add("url", url);
        add("appKey", altazo().getAppKey());

        processApiCall(altazo().api().griplyApi().createGriply(params()), onFinished);
    }
}
