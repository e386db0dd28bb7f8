/*
 * Each invoke builds a new PaymentTypesSearchResponse; searchPaymentMethod passes this object to
 * processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.PaymentTypesSearchResponse

internal object SearchPaymentMethodFactory : () -> PaymentTypesSearchResponse {
    override fun invoke() = PaymentTypesSearchResponse()
}
