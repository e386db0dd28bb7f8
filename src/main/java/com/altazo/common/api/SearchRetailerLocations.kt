/*
 * Searches an account's retailer locations by keyword, retailer ids, location type, sort order and
 * paging, with flags that choose which related data each result carries. Each argument is copied
 * into a keyed request body under its own parameter name. The body goes to the retailer-location
 * API, and processCall turns the call into a RetailerLocationSearchResponse that
 * SearchRetailerLocationsFactory creates.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.responses.RetailerLocationSearchResponse

internal suspend fun IRetailerLocationClient.searchRetailerLocations(
     accountId: Long,
     keyword: String?,
     retailerIds: List<Long>?,
     locationType: String?,
     sortField: RetailerSortFilter?,
     descending: Boolean?,
     start: Int?,
     limit: Int?,
     showPublicLocations: Boolean?,
     activeOnly: Boolean?,
     returnRetailer: Boolean?,
     returnAssets: Boolean?,
     returnOffers: Boolean?,
     returnCategories: Boolean?,
     returnFilters: Boolean?,
     returnAudiences: Boolean?,
     returnQrCode: Boolean?
): RetailerLocationSearchResponse {
    // accountId is the only non-nullable argument; every other argument is handed to add exactly
    // as given.
    val body = mutableMapOf<String, Any?>().apply {
        add("accountId", accountId)
        add("keyword", keyword)
        add("retailerIds", retailerIds)
        add("locationType", locationType)
        add("sortField", sortField)
        add("descending", descending)
        add("start", start)
        add("limit", limit)
        add("showPublicLocations", showPublicLocations)
        add("activeOnly", activeOnly)
        add("returnRetailer", returnRetailer)
        add("returnAssets", returnAssets)
        add("returnOffers", returnOffers)
        add("returnCategories", returnCategories)
        add("returnFilters", returnFilters)
        add("returnAudiences", returnAudiences)
        add("returnQrCode", returnQrCode)
    }
    val call = altazo.api().retailerLocationApi().searchRetailerLocations(body)
    return processCall(call, SearchRetailerLocationsFactory)
}
