/*
 * Signs an account out on the IO dispatcher, packing the device id, account id and optional
 * coordinates into one keyed map for the account API's logout call.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

suspend fun IAccountClient.logout(
        deviceId: String?,
        accountId: Long,
        latitude: Double?,
        longitude: Double?
) = withContext(IO) {
    val map = mutableMapOf<String, Any?>()
    map.add("deviceId", deviceId)
    map.add("accountId", accountId)
    map.add("latitude", latitude)
    map.add("longitude", longitude)
    // The reply is passed through processCall with the AltazoResponse constructor.
    altazo.api().accountApi().logout(map).processCall(::AltazoResponse)
}
