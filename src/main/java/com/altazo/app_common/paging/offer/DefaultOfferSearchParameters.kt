/*
 * Gives a full set of offer search parameters in which every field has a default, so callers name
 * only the filters they need. Nullable filters that are not set stay null, and list filters
 * default to empty lists.
 */
package com.altazo.app_common.paging.offer

import com.altazo.common.help.AccountHelp
import android.location.Location
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType

/**
 * The accountId default calls AccountHelp.accountId() each time an instance is built without one,
 * so it takes the account current at construction.
 */
class DefaultOfferSearchParameters(
    override val apiType: OfferApiType = OfferApiType.OFFERS,
    override val audienceIds: List<Long> = listOf(),
    override val searchKeyword: String = "",
    override val searchExpression: String? = null,
    override val location: Location? = null,
    override val rowName: String? = null,
    override val viewType: String? = null,
    override val ads_mission_id: Long = -1,
    override val ads_frequency: Int = 0,
    override val accountId: Long = AccountHelp.accountId(),
    override val searchRange: Double = 50000.0,
    override val offerTypes: List<OfferType> = listOf(),
    override val categoryIds: List<Long>? = null,
    override val filterIds: List<Long>? = null,
    override val sortField: String? = null,
    override val retailerLocationIds: List<Long>? = null,
    override val ad_type: CreativeType = CreativeType.NULL,
    override val specialOfferTypes: List<SpecialOfferType>? = null,
    override val excludeOfferIds: List<Long>? = null,
    override val startedSince: Long? = null,
    override val startedBefore: Long? = null,
    override val endedBefore: Long? = null,
    override val endedSince: Long? = null,
    override val tags: List<String> = listOf(),
    override val maxItemCount: Int? = null
) : IOfferSearchParameters {
    /**
     * Computed on each read: a null rowName gives "Generic Search", and any other value, even an
     * empty one, is returned as it is.
     */
    override val name: String get() = rowName ?: "Generic Search"
}
