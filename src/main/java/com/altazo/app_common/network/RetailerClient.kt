package com.altazo.app_common.network

import android.app.Application
import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IRetailerLocationClient
import com.altazo.common.api.TypedApiResult
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.WordOperator
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Retailer locations as app models. Favorites, likes, ratings and shares are done by the clients
 * handed in. The retailer-location API calls go through their own client object, because its
 * updateRetailerLocation has other parameters and result than the one here.
 */
class RetailerClient @Inject constructor(
    private val application: Application,
    override val altazo: Altazo,
    likableClient: IWorksOnLikable,
    favoritableClient: IWorksOnFavoritable,
    rateableClient: IWorksOnRateable,
    shareableClient: IWorksOnShareable,
) : IAltazoClient,
    IWorksOnLikable by likableClient,
    IWorksOnFavoritable by favoritableClient,
    IWorksOnRateable by rateableClient,
    IWorksOnShareable by shareableClient
{
    private val locationClient = object : IAltazoClient, IRetailerLocationClient {
        override val altazo: Altazo = this@RetailerClient.altazo
    }

    /**
     * Locations read before, by id, for calls that accept a cached copy.
     */
    private val cache = ConcurrentHashMap<Long, RetailerLocation>()

    suspend fun fetchRetailerLocation(
        accountId: Long,
        retailerLocationId: Long,
        useCache: Boolean = false,
        location: Location? = null,
    ): RetailerLocation {
        if (useCache) {
            cache[retailerLocationId]?.let { return it }
        }
        val response = locationClient.getRetailerLocation(
            accountId = accountId,
            retailerLocationId = retailerLocationId
        )
        val item = response.item
        if (!response.isValid || item == null) return RetailerLocation(-1L, "{}")
        val retailerLocation = RetailerLocation(item, altazo.gson)
        cache[retailerLocationId] = retailerLocation
        return retailerLocation
    }

    /**
     * Locations within [searchRange] (in [distanceUnit]) of [location]; empty without a location
     * or when the search fails.
     */
    suspend fun fetchRetailers(
        accountId: Long,
        keyword: String? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        searchRange: Double,
        sortField: RetailerSortFilter,
        distanceUnit: DistanceUnit = DistanceUnit.MILES,
        tags: String? = null,
        hasOffers: Boolean,
        returnFavorited: Boolean? = true,
        start: Int = 0,
        limit: Int = 20,
        location: Location?,
    ): List<RetailerLocation> {
        if (location == null) return emptyList()
        val response = locationClient.searchRetailerLocationsByRange(
            latitude = location.latitude,
            longitude = location.longitude,
            accountId = accountId,
            searchRange = searchRange,
            start = start,
            limit = limit,
            hasOffers = hasOffers,
            categoryIds = categoryIds?.ifEmpty { null },
            filterIds = filterIds?.ifEmpty { null },
            tags = tags?.ifBlank { null },
            sortField = sortField,
            keyword = keyword?.ifBlank { null },
            distanceUnit = distanceUnit,
            returnFavorited = returnFavorited
        )
        if (!response.isValid) return emptyList()
        return response.items.map { RetailerLocation(it, altazo.gson) }
    }

    suspend fun fetchRetailerLocationsList(
        accountId: Long,
        start: Int,
        limit: Int,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        retailerId: Long? = null,
        retailerLocationIds: List<Long>? = null,
        tags: String? = null,
        locationType: String? = null,
        sortField: RetailerSortFilter? = null,
        hasOffers: Boolean? = null,
        keyword: String? = null,
        keywordOperator: WordOperator? = null,
        searchExpression: String? = null,
        returnRetailer: Boolean? = null,
        returnAssets: Boolean? = null,
        returnOffers: Boolean? = null,
        returnCategories: Boolean? = null,
        returnFilters: Boolean? = null,
        returnAudiences: Boolean? = null,
        returnQrCode: Boolean? = null,
        returnFavorite: Boolean? = null,
    ): List<RetailerLocation> {
        val response = locationClient.searchRetailerLocationsIndexed(
            accountId = accountId,
            start = start,
            limit = limit,
            hasOffers = hasOffers,
            categoryIds = categoryIds,
            filterIds = filterIds,
            audiences = audienceIds,
            retailerId = retailerId,
            retailerLocationIds = retailerLocationIds,
            tags = tags,
            locationType = locationType,
            sortField = sortField,
            keyword = keyword,
            keywordOperator = keywordOperator,
            searchExpression = searchExpression,
            returnRetailer = returnRetailer,
            returnAssets = returnAssets,
            returnOffers = returnOffers,
            returnCategories = returnCategories,
            returnFilters = returnFilters,
            returnAudiences = returnAudiences,
            returnQrCode = returnQrCode,
            returnFavorite = returnFavorite
        )
        if (!response.isValid) return emptyList()
        return response.items.map { RetailerLocation(it, altazo.gson) }
    }

    /**
     * Changes the location's categories; the result carries the updated location on success.
     */
    suspend fun updateRetailerLocation(
        accountId: Long,
        retailerLocationId: Long,
        categoryIds: List<Long>? = null,
    ): TypedApiResult<RetailerLocation> {
        val response = locationClient.updateRetailerLocation(
            accountId = accountId,
            retailerLocationId = retailerLocationId,
            categoryIds = categoryIds
        )
        val item = response.item
        if (!response.isValid || item == null) {
            return TypedApiResult(null, false, response.message, response.errorCode)
        }
        val updated = RetailerLocation(item, altazo.gson)
        cache[retailerLocationId] = updated
        return TypedApiResult(updated, true)
    }
}
