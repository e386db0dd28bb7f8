/*
 * Builds a two-entry parameter map from an optional device id and the required account id, then
 * hands the account API's delete call to processCall with an AltazoResponse factory.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

suspend fun IAccountClient.deleteAccount(
    deviceId: String? = null,
    accountId: Long
): AltazoResponse {
    val params = buildMap<String, Any> {
        add(this, "deviceId", deviceId)
        add(this, "accountId", accountId)
    }

    val webCall = altazo.api().accountApi().deleteAccount(params)
    val transform: () -> AltazoResponse = ::AltazoResponse
    return processCall(webCall, transform)
}
