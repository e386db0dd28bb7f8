/*
 * Builds one string-keyed request map from every search argument and passes the indexed
 * retailer-location search call built from it, together with the response constructor, to
 * processCall. Each argument goes through add under a fixed key. The map is the only request
 * payload, and the function keeps no other state.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.WordOperator
import com.altazo.sdk.responses.RetailerLocationSearchResponse

/**
 * Searches for retailer locations with optional filters and pagination.
 */
suspend fun IRetailerLocationClient.searchRetailerLocations(
    accountId: Long?,
    start: Int?,
    limit: Int?,
    hasOffers: Boolean?,
    categoryIds: List<Long>?,
    filterIds: List<Long>?,
    audiences: List<Long>?,
    retailerId: Long?,
    retailerLocationIds: List<Long>?,
    tags: String?,
    locationType: String?,
    sortField: RetailerSortFilter?,
    keyword: String?,
    keywordOperator: WordOperator?,
    searchExpression: String?,
    returnRetailer: Boolean?,
    returnAssets: Boolean?,
    returnOffers: Boolean?,
    returnCategories: Boolean?,
    returnFilters: Boolean?,
    returnAudiences: Boolean?,
    returnQrCode: Boolean?,
    returnFavorite: Boolean?,
    returnExternalCategoryData: Boolean?
): RetailerLocationSearchResponse {
    // A linked map keeps keys in the order the add calls run. The declared value type is non-null
    // Any, so nullable arguments are handed to add rather than stored directly.
    val map = linkedMapOf<String, Any>()
    add(map, "accountId", accountId)
    add(map, "start", start)
    add(map, "limit", limit)
    add(map, "hasOffers", hasOffers)
    // Keys differ from parameter names here: categoryIds is sent as categories and filterIds as
    // filters, whereas updateRetailerLocation keeps the Ids suffix.
    add(map, "categories", categoryIds)
    add(map, "filters", filterIds)
    add(map, "audiences", audiences)
    add(map, "retailerId", retailerId)
    add(map, "retailerLocationIds", retailerLocationIds)
    add(map, "tags", tags)
    add(map, "locationType", locationType)
    add(map, "sortField", sortField)
    add(map, "keyword", keyword)
    add(map, "keywordOperator", keywordOperator)
    add(map, "searchExpression", searchExpression)
    add(map, "returnRetailer", returnRetailer)
    add(map, "returnAssets", returnAssets)
    add(map, "returnOffers", returnOffers)
    add(map, "returnCategories", returnCategories)
    add(map, "returnFilters", returnFilters)
    add(map, "returnAudiences", returnAudiences)
    add(map, "returnQrCode", returnQrCode)
    add(map, "returnFavorite", returnFavorite)
    add(map, "returnExternalCategoryData", returnExternalCategoryData)
    // The map-based endpoint call and the RetailerLocationSearchResponse constructor reference go
    // to processCall, whose result is returned unchanged.
    return processCall(
        altazo.api().retailerLocationApi().searchRetailerLocationsIndexed(map),
        ::RetailerLocationSearchResponse
    )
}
