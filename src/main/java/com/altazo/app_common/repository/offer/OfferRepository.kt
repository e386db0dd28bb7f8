/*
 * Wraps OfferClient and ReservableClient calls for searching offers and events, loading one offer,
 * listing attendees and attended events, changing attendance and searching availability slots.
 * Account ids default to the logged-in user from ILoggedInUserProvider, and most methods default
 * their location to AppCommonApplication.lastLocation. The two list searches return an empty
 * result without calling the client when the location is null, while the other methods pass a null
 * location straight through. The class keeps no state of its own beyond the injected clients, so
 * its methods can be called in any order.
 */
package com.altazo.app_common.repository.offer

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.interfaces.IWorksOnReservable
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.OfferClient
import com.altazo.app_common.network.ReservableClient
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.reservation.AvailabilitySlot
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SortFilter
import com.altazo.sdk.enums.SpecialOfferType
import javax.inject.Inject

/**
 * Built through javax.inject constructor injection, so callers obtain it from the dependency graph
 * rather than constructing the clients themselves.
 */
class OfferRepository @Inject constructor(
    private val offerClient: OfferClient, private val reservableClient: ReservableClient,
    private val loggedInUserProvider: ILoggedInUserProvider
) : IRepository, IWorksOnReservable {

    /**
     * Fetch offers
     */
    suspend fun fetchOffers(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        searchRange: Double,
        offerTypes: List<OfferType>,
        keyword: String? = null,
        searchExpression: String? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        sortField: SortFilter? = null,
        excludeOfferIds: List<Long>? = null,
        specialOfferTypes: List<SpecialOfferType>? = listOf(SpecialOfferType.ALL),
        retailerLocationIds: List<Long>? = null,
        start: Int = 0,
        limit: Int = 5,
        location: Location? = AppCommonApplication.lastLocation,

        startedBefore: Long? = null,

        startedSince: Long? = null,

        endedBefore: Long? = null,

        endedSince: Long? = null
        ): TypedListApiResult<Offer> {

        // Kotlin evaluates default arguments on each call, so lastLocation is read fresh every
        // time; if it is still null, the network call is skipped and execution falls through to
        // the empty result below.
        location?.let {
            // Named arguments map each parameter onto fetchEvents by name, so reordering either
            // signature cannot silently swap same-typed values such as the several List<Long>
            // filters.
            return offerClient.fetchEvents(
                accountId = accountId, searchRange = searchRange, keyword = keyword,
                searchExpression = searchExpression, categoryIds = categoryIds,
                filterIds = filterIds, audienceIds = audienceIds,
                sortField = sortField,
                offerTypes = offerTypes, excludeOfferIds = excludeOfferIds,
                specialOfferTypes = specialOfferTypes, retailerLocationIds = retailerLocationIds,
                start = start, limit = limit,
                startedBefore = startedBefore, startedSince = startedSince,
                endedBefore = endedBefore, endedSince = endedSince,
                location = location

            )
        }

        // no location: return an empty result
        return TypedListApiResult(
            emptyList(), false, null, null, true
        )
    }

    suspend fun fetchOffer(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        offerId: Long, offerIdIsLocationId: Boolean,
        location: Location? = AppCommonApplication.lastLocation
    ): Offer {
        // Unlike the list searches, a null location is forwarded to the client here rather than
        // short-circuited.
        return offerClient.fetchOffer(
            accountId, offerId, offerIdIsLocationId, location
        )
    }

    suspend fun fetchUsersAttendingEvent(
        accountId: Long,
        offerId: Long,
        descending: Boolean, start: Int, limit: Int,
        accountIdsFilter: List<Long>? = null, location: Location? = AppCommonApplication.lastLocation
    ): List<User> {

        // accountId has no logged-in-user default here, so callers must pass it explicitly.
        return offerClient.getUsersAttendingEvent(
            accountId, offerId, descending, start, limit, accountIdsFilter, location
        )
    }

    suspend fun changeAttendanceStatus(
        accountId: Long, listingId: Long? = null, retailerLocationId: Long? = null, offerLocationId: Long? = null,
        transactionId: Long? = null, status: Int, location: Location? = AppCommonApplication.lastLocation
    ): Offer {

        // Every id parameter is nullable, and this method forwards them as given without checking
        // that any of them is set.
        return offerClient.changeAttendanceStatus(
            accountId, listingId, retailerLocationId, offerLocationId, transactionId, status, location
        )
    }

    suspend fun fetchChildOffersForParent(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        linkedAudienceId: Long,
        start: Int,

        limit: Int,

        startedBefore: Long? = null,

        startedSince: Long? = null,

        endedBefore: Long? = null,

        endedSince: Long? = null,
        searchRange: Double = 50000.0,
        location: Location? = AppCommonApplication.lastLocation
    ): TypedListApiResult<Offer> {

        location?.let {
            // Reuses fetchEvents with a single audience id and a fixed special offer type; for
            // example, linkedAudienceId 7 becomes audienceIds [7] with specialOfferTypes
            // [ACT_NOW]. The other filters keep fetchEvents' own defaults.
            return offerClient.fetchEvents(
                accountId = accountId, searchRange = searchRange,
                audienceIds = listOf(linkedAudienceId),
                specialOfferTypes = listOf(SpecialOfferType.ACT_NOW),
                start = start, limit = limit,
                startedBefore = startedBefore, startedSince = startedSince,
                endedBefore = endedBefore, endedSince = endedSince,
                location = location
            )
        }

        // no location: return an empty result
        return TypedListApiResult(
            emptyList(), false, null, null, true
        )
    }

    suspend fun fetchAttendingEvents(
        accountId: Long = loggedInUserProvider.loggedInUser.id, start: Int, limit: Int,
        descending: Boolean? = null, accountIdsFilter: List<Long>? = listOf(accountId),
        location: Location? = null, statuses: List<Int>? = listOf(1)
    ): TypedListApiResult<Offer> {

        // The default accountIdsFilter refers to the earlier accountId parameter, so passing
        // accountId 42 alone yields the filter [42]. Unlike the other methods, location defaults
        // to null here, and statuses defaults to [1].
        return offerClient.getAttendingEvents(
            accountId, start, limit, descending, accountIdsFilter, location, statuses
        )
    }

    /**
     * From IWorksOnReservable
     */
    override suspend fun searchAvailabilitySlots(
        reservable: IReservable, accountId: Long, startDate: Long?, endDate: Long?,
        start: Int?, limit: Int?
    ): List<AvailabilitySlot>? {

        // Delegates directly to reservableClient and returns its nullable list unchanged, so
        // callers must handle a null result themselves.
        return reservableClient.searchAvailabilitySlots(
            reservable, accountId, startDate, endDate, start, limit
        )
    }
}
