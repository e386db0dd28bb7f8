package com.altazo.common.api

import com.altazo.sdk.responses.PaymentTypesResponse
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

/**
 * Log into a device by providing a shortened oauth code. The shortened oauth code should exactly match
 * the oauth code that was provided in the oauth google sign-in process. The user account in the oauth code
 * will be logged into the device provided. This method returns the passed auth code in the id field
 *
 * @return PaymentTypesResponse
 */
suspend fun IAccountClient.loginShort() = withContext(IO) {
    // The request goes out with an empty parameter map, and the reply is read as
    // PaymentTypesResponse, matching the @return.
    val map = mutableMapOf<String, Any?>()
    altazo.api().accountApi().loginShort(map).processCall(::PaymentTypesResponse)
}
