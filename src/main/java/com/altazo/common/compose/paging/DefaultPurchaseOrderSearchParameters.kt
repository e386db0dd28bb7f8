package com.altazo.common.compose.paging

import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType

/**
 * Only apiType is required; accountId defaults to the signed-in account. Optional filters default to null, except tags, which
 * defaults to an empty list, and statuses, which defaults to 0 through 4 unless null is passed
 * explicitly.
 */
class DefaultPurchaseOrderSearchParameters(
    override val accountId: Long = AccountHelp.accountId(),
    override val descending: Boolean? = null,
    override val apiType: PurchaseOrderApiType,
    override val useWalletApi: Boolean = false,
    override val offerType: OfferType? = null,
    override val specialOfferType: SpecialOfferType? = null,
    override val searchKeyword: String? = null,
    override val searchExpression: String? = null,
    override val redeemableStartDate: Long? = null,
    override val redeemableEndDate: Long? = null,
    override val startedSince: Long? = null,
    override val startedBefore: Long? = null,
    override val endedSince: Long? = null,
    override val endedBefore: Long? = null,
    override val rowName: String? = null,
    override val viewType: String? = null,
    override val tags: List<String> = emptyList(),
    override val statuses: List<Long>? = listOf(0L, 1L, 2L, 3L, 4L)
): IPurchaseOrderSearchParameters
