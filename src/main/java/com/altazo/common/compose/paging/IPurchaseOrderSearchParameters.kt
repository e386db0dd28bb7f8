/*
 * Declares the filters for listing purchase orders by account, status, time bounds, offer kinds
 * and API type, along with text search fields.
 */
package com.altazo.common.compose.paging

import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType

interface IPurchaseOrderSearchParameters : IKeyable, ITextSearchable {
    val accountId: Long
    /**
     * A null value means no statuses were given, which is different from an empty list.
     */
    val statuses: List<Long>?
    val startedSince: Long?
    val startedBefore: Long?
    val endedSince: Long?
    val endedBefore: Long?
    val redeemableStartDate: Long?
    val redeemableEndDate: Long?
    val apiType: PurchaseOrderApiType
    val offerType: OfferType?
    val specialOfferType: SpecialOfferType?
    val useWalletApi: Boolean
    val descending: Boolean?
}
