/*
 * Declares the inputs for listing payment methods: account, type, sort field and direction, plus
 * text search.
 */
package com.altazo.common.compose.paging

import com.altazo.sdk.enums.PaymentMethodApiMap

interface IPaymentMethodSearchParameters :
    ITextSearchable, IKeyable {
    val accountId: Long
    val type: String
    val descending: Boolean?
    val sortField: PaymentMethodApiMap
}
