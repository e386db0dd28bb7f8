package com.altazo.app_common.paging.retailer

import com.altazo.common.compose.paging.IAudienceable
import com.altazo.common.compose.paging.IDistanceSearchable
import com.altazo.common.compose.paging.IFilterableById
import com.altazo.common.compose.paging.IKeyable
import com.altazo.common.compose.paging.ILocationable
import com.altazo.common.compose.paging.IRequiresAccount
import com.altazo.common.compose.paging.ISuppliesAds
import com.altazo.common.compose.paging.ITextSearchable
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter

/**
 * Contains the information to initially pull back retailers and is also used
 * while paging in and managing the retailers cache on the device.
 */
interface IRetailerSearchParameters :
    IKeyable,
    ISuppliesAds,
    IRequiresAccount,
    IFilterableById,
    IAudienceable,
    IDistanceSearchable,
    ILocationable,
    ITextSearchable {
    /**
     * Only these three fields are retailer-specific; the other search and paging fields come from
     * the extended interfaces.
     */
    val distanceUnit: DistanceUnit?
    val hasOffers: Boolean
    /**
     * Non-null, so every implementation must choose a sort order.
     */
    val sortField: RetailerSortFilter
}
