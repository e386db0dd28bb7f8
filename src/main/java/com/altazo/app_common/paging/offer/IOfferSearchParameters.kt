/*
 * Gathers what an offer search needs by combining the shared text, audience, location, key, ad and
 * exclusion capabilities, then adding offer-specific filters. Non-null members such as offerTypes
 * always hold a value, while nullable ones such as categoryIds and the started and ended bounds
 * may be absent. ad_type overrides an inherited declaration.
 */
package com.altazo.app_common.paging.offer

import com.altazo.common.compose.paging.IAudienceable
import com.altazo.common.compose.paging.IKeyable
import com.altazo.common.compose.paging.ILocationable
import com.altazo.common.compose.paging.ISuppliesAds
import com.altazo.common.compose.paging.ITextSearchable
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType

interface IOfferSearchParameters : ITextSearchable, IAudienceable, ILocationable, IKeyable, ISuppliesAds,
    IExcludeOffers {
    val apiType: OfferApiType
    val accountId: Long
    val searchRange: Double
    val offerTypes: List<OfferType>
    val categoryIds: List<Long>?
    val filterIds: List<Long>?
    val sortField: String?
    val retailerLocationIds: List<Long>?
    override val ad_type: CreativeType
    val specialOfferTypes: List<SpecialOfferType>?
    val startedSince: Long?
    val startedBefore: Long?
    val endedBefore: Long?
    val endedSince: Long?
    val maxItemCount: Int?
}
