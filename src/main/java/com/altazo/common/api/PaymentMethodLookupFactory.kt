/*
 * Each invoke builds a new PaymentTypesResponse; paymentMethodLookup passes this object to
 * processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.PaymentTypesResponse

internal object PaymentMethodLookupFactory : () -> PaymentTypesResponse {
    override fun invoke() = PaymentTypesResponse()
}
