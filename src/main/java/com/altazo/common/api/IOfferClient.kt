/*
 * Builds query-parameter maps for the offer endpoints and sends them through the offer API as
 * suspending calls. Each method switches to dispatcher with withContext, puts its arguments into a
 * new RetrofitMap under fixed string keys with params.add, and passes the map to
 * altazo.api().offerApi(). It then hands the raw call to processCall together with a response
 * constructor reference. Because the bodies are interface defaults, implementers of IOfferClient
 * get both requests without overriding anything, and each map is created inside its own call, so
 * no state is shared between requests.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.OfferLocationApiMap
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.ScoreType
import com.altazo.sdk.enums.SortFilter
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.responses.OfferListResponse
import com.altazo.sdk.responses.OfferResponse
import kotlinx.coroutines.withContext

/**
 * Internal to the module; both method bodies depend on the altazo and dispatcher references being
 * in scope, and the network work runs on dispatcher rather than on the caller's context.
 */
internal interface IOfferClient : IClient {

    // Offers
    suspend fun getOfferDetails(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        offerId: Long? = null,
        includeOfferLocations: Boolean? = null,
        includeRetailerLocations: Boolean? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        distance: Double? = null,
        offerLocationId: Long? = null
    ): OfferResponse = withContext(dispatcher) {
        // Only deviceId and accountId are always non-null here; every other argument defaults to
        // null and is passed to add unchanged, so add decides how an absent value reaches the
        // request.
        val params: RetrofitMap = mutableMapOf()
        params.add("deviceId", deviceId)
        params.add("accountId", accountId)
        // Both location and the separate latitude/longitude pair are added, so a caller can send
        // either form, or both at once.
        params.add("location", location)
        params.add("latitude", latitude)
        params.add("longitude", longitude)
        params.add("distance", distance)
        params.add("offerId", offerId)
        params.add("offerLocationId", offerLocationId)
        params.add("includeOfferLocations", includeOfferLocations)
        params.add("includeRetailerLocations", includeRetailerLocations)
        // The map is the only request payload, and processCall receives the OfferResponse
        // constructor so the result comes back typed as OfferResponse.
        altazo.api().offerApi().getOfferDetails(params).processCall(::OfferResponse)
    }

    /**
     * Most parameters are nullable and several share a type, such as the many List<Long> filters,
     * so named arguments keep positional calls from silently swapping two filters.
     */
    suspend fun searchOffers(
        appKey: String = altazo.appKey,
        deviceId: String = altazo.deviceId,
        accountId: Long,
        latitude: Double,
        longitude: Double,
        searchRange: Double? = null,
        supportedPostalCodes: String? = null,
        keyword: String? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        offerAudienceIds: List<Long>? = null,
        transactionAudienceIds: List<Long>? = null,
        retailerLocationAudienceIds: List<Long>? = null,
        tags: List<String>? = null,
        offerTypes: List<OfferType>? = null,
        specialOfferTypes: List<SpecialOfferType>? = null,
        sortField: SortFilter? = null,
        recommendOfferIds: List<Long>? = null,
        recommendationType: ScoreType? = null,
        retailerLocationIds: List<Long>? = null,
        offerIds: List<Long>? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null,
        includeMission: Boolean? = null,
        includeCategories: Boolean? = null,
        includeFilters: Boolean? = null,
        includeExpired: Boolean? = null,
        includeFavorite: Boolean? = null,
        includeTransactionId: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        maxRecommendations: Int? = null,
        distanceUnit: DistanceUnit? = null,
        searchExpression: String? = null,
        groupBy: OfferLocationApiMap? = null
    ): OfferListResponse = withContext(dispatcher) {
        // appKey and deviceId default to the values altazo holds at call time. accountId, latitude
        // and longitude have no default and must always be supplied.
        val params: RetrofitMap = mutableMapOf()
        params.add("appKey", appKey)
        params.add("deviceId", deviceId)
        params.add("accountId", accountId)
        params.add("latitude", latitude)
        params.add("longitude", longitude)
        params.add("searchRange", searchRange)
        params.add("supportedPostalCodes", supportedPostalCodes)
        params.add("keyword", keyword)
        // Keys do not all match parameter names: categoryIds is sent as "categories" and filterIds
        // as "filters", so renaming a parameter must leave these key strings alone.
        params.add("categories", categoryIds)
        params.add("filters", filterIds)
        params.add("offerAudienceIds", offerAudienceIds)
        params.add("transactionAudienceIds", transactionAudienceIds)
        params.add("retailerLocationAudienceIds", retailerLocationAudienceIds)
        params.add("tags", tags)
        params.add("offerTypes", offerTypes)
        params.add("specialOfferTypes", specialOfferTypes)
        params.add("sortField", sortField)
        params.add("recommendOfferIds", recommendOfferIds)
        params.add("recommendationType", recommendationType)
        params.add("retailerLocationIds", retailerLocationIds)
        params.add("offerIds", offerIds)
        params.add("startedSince", startedSince)
        params.add("startedBefore", startedBefore)
        params.add("endedSince", endedSince)
        params.add("endedBefore", endedBefore)
        params.add("includeMission", includeMission)
        params.add("includeCategories", includeCategories)
        params.add("includeFilters", includeFilters)
        params.add("includeExpired", includeExpired)
        params.add("includeFavorite", includeFavorite)
        params.add("includeTransactionId", includeTransactionId)
        // start, limit and maxRecommendations are passed exactly as given, with no range check in
        // this method.
        params.add("start", start)
        params.add("limit", limit)
        params.add("maxRecommendations", maxRecommendations)
        params.add("distanceUnit", distanceUnit)
        params.add("searchExpression", searchExpression)
        params.add("groupBy", groupBy)
        // Uses the same hand-off as getOfferDetails, with OfferListResponse as the result type.
        altazo.api().offerApi().searchOffers(params).processCall(::OfferListResponse)
    }
}
