package com.altazo.common.api

import com.altazo.sdk.responses.PaymentTypesResponse

/**
 * Lookup payment method details on file.
 *
 * @param accountId Account ID
 * @param paymentMethodId The ID of the payment method to lookup.
 * @param getCurrentBalance Set to true to lookup the current account balance.
 */
internal suspend fun IBillingInfoClient.paymentMethodLookup(
    accountId: Long,
    paymentMethodId: Long?,
    getCurrentBalance: Boolean?,
): PaymentTypesResponse {
    // Only accountId is non-null, and the other two values go into the map even when null. The key
    // strings are passed unchanged to the call.
    val params = mutableMapOf<String, Any?>()
    params.add("accountId", accountId)
    params.add("paymentMethodId", paymentMethodId)
    params.add("getCurrentBalance", getCurrentBalance)
    
    // The endpoint invoked is getPaymentMethod, not a method named lookup.
    val call = altazo.api().billingInfoApi().getPaymentMethod(params)
    return processCall(call, PaymentMethodLookupFactory)
}
