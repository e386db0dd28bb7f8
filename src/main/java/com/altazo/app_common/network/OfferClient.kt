/*
 * Wraps the Altazo event, offer and attendance calls so that each method forwards its arguments to
 * one request and converts the response items into Offer or User models. List searches return a
 * TypedListApiResult that carries the response's validity, message, error code and more-results
 * flag beside the mapped items. Single-offer calls fall back to a default Offer() and the attendee
 * lookup falls back to an empty list. The only shared state is the injected altazo instance, which
 * supplies the app key and device id for event searches. Each method stands alone, with no
 * required call order.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.IEventClient
import com.altazo.common.api.IOfferClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.TypedListApiResult
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SortFilter
import com.altazo.sdk.enums.SpecialOfferType
import javax.inject.Inject

/**
 * Turns Altazo responses into app models, so callers get empty results instead of errors when a
 * response is invalid.
 */
class OfferClient @Inject constructor(override val altazo: Altazo): IAltazoClient, IEventClient, IOfferClient
{
    suspend fun fetchEvents(accountId: Long, searchRange: Double, keyword: String? = null,
                                           searchExpression: String? = null,
                                           categoryIds: List<Long>? = null, filterIds: List<Long>? = null,
                                           audienceIds: List<Long>? = null,
                                           sortField: SortFilter? = null,
                                           offerTypes: List<OfferType>? = listOf(OfferType.EVENT),
                                           excludeOfferIds: List<Long>? = null,
                                           specialOfferTypes: List<SpecialOfferType>? = listOf(SpecialOfferType.ALL),
                                           retailerLocationIds: List<Long>? = null,
                                           start: Int = 0, limit: Int = 20,
                                           startedBefore: Long? = null, startedSince: Long? = null,
                                           endedBefore: Long? = null, endedSince: Long? = null,
                                           location: Location): TypedListApiResult<Offer> {
        // Empty strings and empty lists become null, so the search gets no filter rather than an
        // empty one. For example, keyword "" becomes null and categoryIds emptyList() becomes
        // null. specialOfferTypes is passed through unchanged.
        val localKeyword = keyword?.ifEmpty { null }
        val localSearchExpression = searchExpression?.ifEmpty { null }
        val localCategories = categoryIds?.ifEmpty { null }
        val localFilters = filterIds?.ifEmpty { null }
        val localAudiences = audienceIds?.ifEmpty { null }
        val localOfferTypes = offerTypes?.ifEmpty { null }
        val retailerLocations = retailerLocationIds?.ifEmpty { null }
        // location is required here, and its latitude and longitude go positionally after the app
        // key, device id and account id.
        val resp = searchOffers(altazo.appKey, altazo.deviceId, accountId, location.latitude, location.longitude,
                                searchRange, null,
                                keyword = localKeyword,
                                categoryIds = localCategories,
                                filterIds = localFilters,
                                offerAudienceIds = localAudiences,
                                offerTypes = localOfferTypes,
                                specialOfferTypes = specialOfferTypes,
                                sortField = sortField,
                                retailerLocationIds = retailerLocations,
                                searchExpression = localSearchExpression,
                                startedSince = startedSince,
                                startedBefore = startedBefore,
                                endedBefore = endedBefore,
                                endedSince = endedSince,
                                start = start,
                                limit = limit)
        // Items are filtered after the page arrives, so a page can hold fewer offers than limit.
        val list = resp.items
        // With limit 20 and one matching id in excludeOfferIds, 19 offers come back while
        // hasMoreResults still follows the server's paging. Null items are dropped in both
        // branches.
        val events = if (excludeOfferIds.isNullOrEmpty())
                            list.filterNotNull().map { Offer.from(it) }
                        else
                            list.filterNotNull().filter { !excludeOfferIds.contains(it.offerId) }.map { Offer.from(it) }
        // Validity, message and error code are copied from resp, so callers check isValid on the
        // result rather than catching errors.
        return TypedListApiResult(events, resp.isValid, resp.message, resp.errorCode, resp.hasMoreResults())
    }

    // Only one id is used per call. For example, offerIdIsLocationId true with id 42 sends
    // offerLocationId 42 and offerId null, and false sends the reverse.
    suspend fun fetchOffer(accountId: Long, offerId: Long, offerIdIsLocationId: Boolean, location: Location? = null): Offer {
        // Offer locations are always requested, and the distance is fixed at 50000.0.
        val resp = getOfferDetails(accountId = accountId,
                                   offerId = if (!offerIdIsLocationId) offerId else null,
                                   includeOfferLocations = true,
                                   offerLocationId = if (offerIdIsLocationId) offerId else null,
                                   distance = 50000.0,
                                   location = location)
        // An invalid response returns a blank Offer() with no message or error code, so callers
        // must recognise the empty model themselves.
        if (resp.isValid) return Offer.from(resp)
        return Offer()
    }

    suspend fun getUsersAttendingEvent(accountId: Long, offerId: Long, descending: Boolean, start: Int, limit: Int,
                                       accountIdsFilter: List<Long>? = null, location: Location? = null):
            List<User> {
        // Searches the transactions of a single offer, optionally limited to the given customer
        // accounts, with paging set by start and limit.
        val resp = searchEventTransactions(accountId = accountId,
            offerId = offerId,
            descending = descending,
            customerAccountIds = accountIdsFilter,
            location = location,
            start = start, limit = limit)
        // Null transactions are skipped and each attendee is mapped to a User. An invalid response
        // yields an empty list, which callers cannot tell apart from an event with no attendees.
        return if (resp.isValid) resp.items.filterNotNull().map { User.from(it.attendee) }
                else listOf()
    }

    suspend fun changeAttendanceStatus(accountId: Long, listingId: Long?, retailerLocationId: Long?,
                                        offerLocationId: Long?, transactionId: Long?, status: Int,
                                        location: Location? = null): Offer {
        // status is forwarded as a raw Int, and the nullable ids are passed exactly as given, null
        // included.
        val resp = attendEvent(accountId = accountId, listingId = listingId, retailerLocationId = retailerLocationId,
                               offerLocationId = offerLocationId, transactionId = transactionId, status = status,
                               location = location)
        // As with fetchOffer, a failed change returns a blank Offer() instead of an error.
        if (resp.isValid) return Offer.from(resp)
        return Offer()
    }

    // we get the events stored in the transactions object and build a list of offers only based off those.
    suspend fun getAttendingEvents(accountId: Long, start: Int, limit: Int, descending: Boolean? = null,
                                   accountIdsFilter: List<Long>? = listOf(accountId), location: Location? = null,
                                   statuses: List<Int>? = null):
            TypedListApiResult<Offer> {
        // offer transactions include the offer
        val resp = searchEventTransactions(accountId = accountId, descending = descending,
                customerAccountIds = accountIdsFilter,
                location = location,
                statuses = statuses,
                start = start, limit = limit)
        // By default accountIdsFilter holds only accountId, so the list shows the caller's own
        // attended events. Each transaction's event is built with the two-argument Offer
        // constructor, and the paging flags come from resp.
        return TypedListApiResult(resp.items.map { it.event }.map { Offer(it, gson) },
            resp.isValid, resp.message, resp.errorCode, resp.hasMoreResults())
    }
}
