/*
 * Runs a location-based retailer search. Position is given by latitude and longitude and by an
 * Address, bounded by searchRange in the chosen distanceUnit, and narrowed by category, filter,
 * audience, retailer, tag, type and keyword criteria. Each argument is added to a keyed request
 * body, which is sent through the retailer-location API's indexed range search. processCall then
 * completes the call, with SearchRetailerLocationsByRangeIndexedFactory supplying the response
 * object.
 */
package com.altazo.common.api

import android.location.Address
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.WordOperator
import com.altazo.sdk.responses.RetailerLocationSearchResponse

internal suspend fun IRetailerLocationClient.searchRetailerLocationsByRangeIndexed(
     latitude: Double?,
     longitude: Double?,
    accountId: Long?,
    address: Address?,
    searchRange: Double?,
    start: Int?,
    limit: Int?,
    hasOffers: Boolean?,
    categoryIds: List<Long>?,
    filterIds: List<Long>?,
    audiences: List<Long>?,
    retailerIds: List<Long>?,
    retailerLocationIds: List<Long>?,
    tags: String?,
    locationType: String?,
    sortField: RetailerSortFilter?,
    keyword: String?,
    keywordOperator: WordOperator?,
    distanceUnit: DistanceUnit?,
    returnFavorited: Boolean?,
    returnRetailer: Boolean?,
    returnAssets: Boolean?,
    returnOffers: Boolean?,
    returnCategories: Boolean?,
    returnFilters: Boolean?,
    returnAudiences: Boolean?,
    returnQrCode: Boolean?,
    returnExternalCategoryData: Boolean?
): RetailerLocationSearchResponse {

    // Unlike searchRetailerLocations, every parameter here is nullable, accountId included.
    val body = mutableMapOf<String, Any?>().apply {
        add("latitude", latitude)
        add("longitude", longitude)
        add("accountId", accountId)
        // The Address object itself goes into the body and is not split into separate fields.
        add("address", address)
        add("searchRange", searchRange)
        add("start", start)
        add("limit", limit)
        add("hasOffers", hasOffers)
        // Here the keys differ from the parameter names: categoryIds is sent as categories and
        // filterIds as filters, so renaming either parameter must keep these keys.
        add("categories", categoryIds)
        add("filters", filterIds)
        add("audiences", audiences)
        add("retailerIds", retailerIds)
        add("retailerLocationIds", retailerLocationIds)
        add("tags", tags)
        add("locationType", locationType)
        add("sortField", sortField)
        add("keyword", keyword)
        add("keywordOperator", keywordOperator)
        add("distanceUnit", distanceUnit)
        add("returnFavorited", returnFavorited)
        add("returnRetailer", returnRetailer)
        add("returnAssets", returnAssets)
        add("returnOffers", returnOffers)
        add("returnCategories", returnCategories)
        add("returnFilters", returnFilters)
        add("returnAudiences", returnAudiences)
        add("returnQrCode", returnQrCode)
        add("returnExternalCategoryData", returnExternalCategoryData)
    }
    val call = altazo.api().retailerLocationApi().searchRetailerLocationsByRangeIndexed(body)
    return processCall(call, SearchRetailerLocationsByRangeIndexedFactory)
}
