/*
 * As a no-argument function, each invoke returns a new PaymentTypesResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.PaymentTypesResponse

internal object PaymentTypesFactory : () -> PaymentTypesResponse {
    override fun invoke() = PaymentTypesResponse()
}
