package com.altazo.common.api

import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.responses.PaymentTypesSearchResponse

/**
 * Searches the payment methods belonging to the supplied account ID.
 *
 * @param accountId Account ID
 * @param provider Payment type provider
 * @param type Payment type
 * @param keyword Search keyword
 * @param sortField Name of the field to sort by
 * @param descending Sort in descending order when true else ascending order
 * @param start The start index for searches
 * @param limit The maximum amount of results
 */
internal suspend fun IBillingInfoClient.searchPaymentMethod(
    accountId: Long,
    provider: PaymentMethodProvider?,
    type: String?,
    keyword: String?,
    sortField: PaymentMethodApiMap?,
    descending: Boolean?,
    start: Int?,
    limit: Int?,
): PaymentTypesSearchResponse {
    // provider and sortField are put into the map as enum values, not strings, and no conversion
    // happens in this function. Any of the values after accountId may be null.
    val params = mutableMapOf<String, Any?>()
    params.add("accountId", accountId)
    params.add("provider", provider)
    params.add("type", type)
    params.add("keyword", keyword)
    params.add("sortField", sortField)
    params.add("descending", descending)
    // start is an index and limit a maximum count; for example, start 20 and limit 10 ask for at
    // most ten results beginning at index 20.
    params.add("start", start)
    params.add("limit", limit)
    
    val call = altazo.api().billingInfoApi().searchPaymentMethod(params)
    return processCall(call, SearchPaymentMethodFactory)
}
