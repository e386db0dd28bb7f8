/*
 * Retailer locations are fetched, searched and updated, and favorite, like, rating and share
 * actions are run on them, all through the injected RetailerClient. Nearly every method forwards
 * its arguments to the client and returns the result unchanged. The one exception is
 * fetchRetailerLocation, which also overwrites the returned item's liked flag using the logged-in
 * user's favorited retailer locations. Methods with a location parameter that has a default fall
 * back to AppCommonApplication.lastLocation; Kotlin evaluates that default on every call, so each
 * call reads the current value. The repository keeps no state besides its two injected
 * collaborators, so its methods can be called in any order.
 */
package com.altazo.app_common.repository.retailer

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IGlobalRating
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.RetailerClient
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.WordOperator
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse
import javax.inject.Inject

/**
 * Built by constructor injection; the user provider is read only in fetchRetailerLocation, so
 * every other method behaves the same whoever is logged in.
 */
class RetailerRepository @Inject constructor(
    private val client: RetailerClient,
    private val loggedInUserProvider : ILoggedInUserProvider
) : IRepository,
    IWorksOnFavoritable,
    IWorksOnLikable,
    IWorksOnRateable,
    IWorksOnShareable{

    /**
     * Passing location = null explicitly skips the lastLocation default and forwards null to the
     * client.
     */
    suspend fun fetchRetailerLocation(
        accountId:Long,
        retailerLocationId:Long,
        location: Location? = AppCommonApplication.lastLocation
    ) : RetailerLocation {
        // Caching is always requested here, so the item may be a cached copy; the liked flag set
        // next is still recomputed on every call.
        val item = client.fetchRetailerLocation(
            accountId = accountId,
            retailerLocationId = retailerLocationId,
            useCache = true,
            location = location
        )
        // Liked state mirrors whether the user has this location in their favorites
        item.isLiked = loggedInUserProvider.loggedInUser.appBlobObject.favoritedContent.favoriteRetailerLocations.contains(retailerLocationId)
        // The item is returned after its liked flag has been changed, so callers never see the
        // client's own value of that flag.
        return item
    }

    /**
     * Unlike fetchRetailerLocation, the liked flag is not recomputed here, so each item carries
     * whatever the client set. With the defaults start = 0 and limit = 20, the first page holds up
     * to 20 results; the next page would use start = 20. Distance defaults to miles and
     * returnFavorited to true.
     */
    suspend fun fetchRetailerLocations(
        accountId: Long,
        searchKeyword: String? = null,
        searchRange: Double,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        sortField: RetailerSortFilter,
        tags: String? = null,
        hasOffers: Boolean,
        distanceUnit: DistanceUnit = DistanceUnit.MILES,
        returnFavorited: Boolean? = true,
        start: Int = 0,
        limit: Int = 20,
        location: Location? = AppCommonApplication.lastLocation
    ): List<RetailerLocation> {
        // searchKeyword is passed on under the client's keyword parameter; every other argument
        // keeps its name.
        return client.fetchRetailers(
            accountId = accountId,
            keyword = searchKeyword,
            categoryIds = categoryIds,
            filterIds = filterIds,
            searchRange = searchRange,
            sortField = sortField,
            distanceUnit = distanceUnit,
            tags = tags,
            hasOffers = hasOffers,
            returnFavorited = returnFavorited,
            start = start,
            limit = limit,
            location = location
        )
    }

    /**
     * This method takes no location, so the lastLocation default does not apply. accountId
     * defaults to -1L, and every filter and return flag defaults to null, which is forwarded
     * unchanged for the client to interpret.
     */
    suspend fun fetchRetailerLocationsList(
        accountId: Long = -1L,
        start: Int = 0,
        limit: Int = 20,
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
        returnFavorite: Boolean? = null
    ): List<RetailerLocation> {
        return client.fetchRetailerLocationsList(
            accountId = accountId,
            start = start,
            limit = limit,
            categoryIds = categoryIds,
            filterIds = filterIds,
            audienceIds = audienceIds,
            retailerId = retailerId,
            retailerLocationIds = retailerLocationIds,
            tags = tags,
            locationType = locationType,
            sortField = sortField,
            hasOffers = hasOffers,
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
    }

    /**
     * The result comes back as a TypedApiResult instead of a bare RetailerLocation, so callers
     * must inspect it. A null categoryIds is forwarded as null.
     */
    suspend fun updateRetailerLocation(
        accountId: Long,
        retailerLocationId: Long,
        categoryIds: List<Long>? = null
    ): TypedApiResult<RetailerLocation> {
        return client.updateRetailerLocation(
            accountId = accountId,
            retailerLocationId = retailerLocationId,
            categoryIds = categoryIds
        )
    }


    /**
     * Returns the client's Boolean unchanged. The user's stored favorites are not updated here, so
     * fetchRetailerLocation reports a new favorite only once the user blob reflects it.
     */
    override suspend fun performFavoriteOn(
        favoritable: IFavoritable,
        location: Location?
    ): Boolean {
        return client.performFavoriteOn(favoritable, location)
    }

    /**
     * Mirrors performFavoriteOn and likewise leaves the user's stored favorites untouched.
     */
    override suspend fun performUnFavoriteOn(
        favoritable: IFavoritable,
        location: Location?
    ): Boolean {
        return client.performUnFavoriteOn(favoritable, location)
    }

    /**
     * The location parameter has no default here, so a caller without a location must pass null
     * explicitly.
     */
    override suspend fun performLikeOn(likable: ILikeable, location: Location?): Boolean {
        return client.performLikeOn(likable, location)
    }

    override suspend fun performUnLikeOn(likable: ILikeable, location: Location?): Boolean {
        return client.performUnLikeOn(likable, location)
    }

    override suspend fun performSearchLikes(
        likable: ILikeable, connectionAccountIds: List<Long>?, sortField: LikeApiMap?,
        descending: Boolean?, updatedSince : Long?,
        updatedBefore: Long?, start: Int?, limit: Int?
    ): SearchResponse<LikeResponse> {
        // Casts client to IWorksOnLikable, so client must implement it or this throws
        // ClassCastException. All arguments are forwarded, including the caller's start and limit
        // for paging.
        return (client as IWorksOnLikable).performSearchLikes(
            likable, connectionAccountIds,
            sortField, descending, updatedSince, updatedBefore, start, limit
        )
    }

    /**
     * Returns the client's Boolean without checking it.
     */
    override suspend fun performRating(rateable: IRateable, location: Location?): Boolean {
        return client.performRating(rateable, location)
    }

    /**
     * A null result is passed through unchanged to the caller.
     */
    override suspend fun performGetUserRating(rateable: IRateable): Int? {
        return client.performGetUserRating(rateable)
    }

    override suspend fun performGetGlobalRating(
        rateable: IRateable,
        location: Location?
    ): IGlobalRating? {
        return client.performGetGlobalRating(rateable, location)
    }

    /**
     * Returns the client's String as is; this method does not check or transform it.
     */
    override suspend fun performShareOn(shareable: IShareable, location: Location?): String {
        return client.performShareOn(shareable, location)
    }
}
