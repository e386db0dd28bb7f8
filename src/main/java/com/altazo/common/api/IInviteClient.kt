/*
 * Wraps each invite endpoint as a suspend function that moves onto the coroutine dispatcher, packs
 * its arguments into a string-keyed map, and hands the call built by altazo.api().inviteApi() to
 * processCall. The request path is the same in every method: default arguments are filled, the map
 * is built with params.add, the matching inviteApi method turns the map into a call, and
 * processCall produces the typed result. acceptInvite and getInvite return ConsumerInviteResponse,
 * and each getInviteUrlFor method returns InviteResponse. The only values read from outside the
 * arguments are altazo and dispatcher.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ConsumerInviteResponse
import com.altazo.sdk.responses.InviteResponse
import kotlinx.coroutines.withContext

/**
 * Every member has a default body, so an implementer of IClient gets all invite calls by adding
 * this interface, as long as altazo and dispatcher resolve for it.
 */
interface IInviteClient : IClient{

    /**
     * Only token and accountId are required. Every optional id and auto flag is still passed to
     * params.add even when it is null, so any dropping of nulls happens inside add and not here.
     * For example, acceptInvite(token, 7L) sends token, accountId 7, the current appKey and eleven
     * null-valued entries to add.
     */
    suspend fun acceptInvite(token: String,
                             accountId: Long,
                             albumId: Long? = null,
                             missionId: Long? = null,
                             albumContestId: Long? = null,
                             offerId: Long? = null,
                             offerLocationId: Long? = null,
                             retailerLocationId: Long? = null,
                             appKey: String = altazo.appKey,
                             autoFriend: Boolean? = null,
                             autoFavoriteOffer: Boolean? = null,
                             autoFavoriteOfferLocation: Boolean? = null,
                             autoFavoriteRetailerLocation: Boolean? = null): ConsumerInviteResponse {
        // withContext returns the value of its block's last expression, so the result of
        // processCall becomes the function's return value, and the network work runs on dispatcher
        // instead of the caller's context.
        return withContext(dispatcher) {
            // mutableMapOf keeps insertion order, so entries reach acceptInvite in the order added
            // below. The key strings are the only link to the endpoint's field names, so renaming
            // a Kotlin parameter is harmless but editing a key string changes the request.
            val params = mutableMapOf<String,Any?>()
            params.add("token",token)
            params.add("accountId",accountId)
            params.add("albumId",albumId)
            params.add("missionId",missionId)
            params.add("albumContestId",albumContestId)
            params.add("offerId",offerId)
            params.add("offerLocationId",offerLocationId)
            params.add("retailerLocationId",retailerLocationId)
            params.add("appKey",appKey)
            params.add("autoFriend",autoFriend)
            params.add("autoFavoriteOffer",autoFavoriteOffer)
            params.add("autoFavoriteOfferLocation",autoFavoriteOfferLocation)
            params.add("autoFavoriteRetailerLocation",autoFavoriteRetailerLocation)
            val apiCall = altazo.api().inviteApi().acceptInvite(params)
            // The lambda only describes how to build an empty ConsumerInviteResponse, and nothing
            // is constructed unless processCall invokes it.
            processCall(apiCall){ ConsumerInviteResponse() }
        }
    }

    /**
     * Every lookup field here is optional, token and accountId included, so which combination
     * identifies an invite is left to the caller and the server.
     */
    suspend fun getInvite(accountId: Long? = null,
                          token: String? = null,
                          albumId: Long? = null,
                          missionId: Long? = null,
                          albumContestId: Long? = null,
                          offerId: Long? = null,
                          offerLocationId: Long? = null,
                          retailerLocationId: Long? = null,
                          appKey: String = altazo.appKey): ConsumerInviteResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String,Any?>()
            params.add("accountId",accountId)
            params.add("token",token)
            params.add("albumId",albumId)
            params.add("missionId",missionId)
            params.add("albumContestId",albumContestId)
            params.add("offerId",offerId)
            params.add("offerLocationId",offerLocationId)
            params.add("retailerLocationId",retailerLocationId)
            params.add("appKey",appKey)
            val apiCall = altazo.api().inviteApi().getInvite(params)
            processCall(apiCall){ConsumerInviteResponse()}
        }
    }

    /**
     * deviceId and appKey defaults are evaluated on each call, so a change to altazo.deviceId or
     * altazo.appKey between calls is picked up without passing them.
     */
    suspend fun getInviteUrlForAlbum(deviceId: String = altazo.deviceId,
                             accountId: Long,
                             appKey: String = altazo.appKey,
                             albumId : Long,
                             latitude:Double? = null,
                             longitude:Double? = null): InviteResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String,Any?>()
            params.add("deviceId",deviceId)
            params.add("accountId",accountId)
            params.add("appKey",appKey)
            params.add("albumId",albumId)
            // Latitude and longitude are added independently, so a caller can supply one without
            // the other and nothing here checks that they come as a pair.
            params.add("latitude",latitude)
            params.add("longitude",longitude)
            val apiCall = altazo.api().inviteApi().getInviteUrlForAlbum(params)
            processCall(apiCall){ InviteResponse() }
        }
    }

    /**
     * Same shape as getInviteUrlForAlbum, with the required albumId replaced by albumContestId.
     */
    suspend fun getInviteUrlForAlbumContest(deviceId: String = altazo.deviceId,
                                     accountId: Long,
                                     appKey: String = altazo.appKey,
                                     albumContestId: Long,
                                     latitude:Double? = null,
                                     longitude:Double? = null): InviteResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String,Any?>()
            params.add("deviceId",deviceId)
            params.add("accountId",accountId)
            params.add("appKey",appKey)
            params.add("albumContestId",albumContestId)
            params.add("latitude",latitude)
            params.add("longitude",longitude)
            val apiCall = altazo.api().inviteApi().getInviteUrlForAlbumContest(params)
            processCall(apiCall){ InviteResponse() }
        }
    }

    /**
     * This is the only method whose map holds a List value, and receiverAccountIds is stored as
     * the list object itself, leaving its encoding to add and the api layer. Unlike the album,
     * mission and game-level variants, it has no deviceId or location fields.
     */
    suspend fun getInviteUrlForEvent(accountId: Long,
                             receiverAccountIds: List<Long>? = null,
                             appKey: String = altazo.appKey,
                             listingId: Long,
                             retailerLocationId: Long? = null): InviteResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String,Any?>()
            params.add("accountId",accountId)
            // A null list and an empty list are passed on as different values, so callers wanting
            // no receivers should choose between them deliberately.
            params.add("receiverAccountIds",receiverAccountIds)
            params.add("appKey",appKey)
            params.add("listingId",listingId)
            params.add("retailerLocationId",retailerLocationId)
            val apiCall = altazo.api().inviteApi().getInviteUrlForEvent(params)
            processCall(apiCall){ InviteResponse() }
        }
    }

    /**
     * Mirrors the album variant field for field, with gameLevelId as the required target.
     */
    suspend fun getInviteUrlForGameLevel(deviceId: String = altazo.deviceId,
                                 accountId: Long,
                                 appKey: String = altazo.appKey,
                                 gameLevelId: Long,
                                 latitude:Double? = null,
                                 longitude:Double? = null): InviteResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String,Any?>()
            params.add("deviceId",deviceId)
            params.add("accountId",accountId)
            params.add("appKey",appKey)
            params.add("gameLevelId",gameLevelId)
            params.add("latitude",latitude)
            params.add("longitude",longitude)
            val apiCall = altazo.api().inviteApi().getInviteUrlForGameLevel(params)
            processCall(apiCall){ InviteResponse() }
        }
    }

    /**
     * Mirrors the album variant field for field, with missionId as the required target.
     */
    suspend fun getInviteUrlForMission(deviceId: String = altazo.deviceId,
                               accountId: Long,
                               appKey: String = altazo.appKey,
                               missionId: Long,
                               latitude:Double? = null,
                               longitude:Double? = null): InviteResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String,Any?>()
            params.add("deviceId",deviceId)
            params.add("accountId",accountId)
            params.add("appKey",appKey)
            params.add("missionId",missionId)
            params.add("latitude",latitude)
            params.add("longitude",longitude)
            val apiCall = altazo.api().inviteApi().getInviteUrlForMission(params)
            processCall(apiCall){ InviteResponse() }
        }
    }

    /**
     * Only three entries are sent: the account, the app key and the required offerId, with no
     * device or location data.
     */
    suspend fun getInviteUrlForOffer(accountId: Long,
                             appKey: String = altazo.appKey,
                             offerId: Long): InviteResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String,Any?>()
            params.add("accountId",accountId)
            params.add("appKey",appKey)
            params.add("offerId",offerId)
            val apiCall = altazo.api().inviteApi().getInviteUrlForOffer(params)
            processCall(apiCall){ InviteResponse() }
        }
    }

    /**
     * Same three-entry shape as getInviteUrlForOffer, keyed by offerLocationId instead of offerId.
     */
    suspend fun getInviteUrlForOfferLocation(accountId: Long,
                                     appKey: String = altazo.appKey,
                                     offerLocationId: Long): InviteResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String,Any?>()
            params.add("accountId",accountId)
            params.add("appKey",appKey)
            params.add("offerLocationId",offerLocationId)
            val apiCall = altazo.api().inviteApi().getInviteUrlForOfferLocation(params)
            processCall(apiCall){ InviteResponse() }
        }
    }

    /**
     * retailerLocationId is required, while albumId is optional and still goes to params.add when
     * null.
     */
    suspend fun getInviteUrlForRetailerLocation(accountId: Long,
                                        appKey: String = altazo.appKey,
                                        retailerLocationId: Long,
                                        albumId: Long? = null): InviteResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String,Any?>()
            params.add("accountId",accountId)
            params.add("appKey",appKey)
            params.add("retailerLocationId",retailerLocationId)
            params.add("albumId",albumId)
            // Each getInviteUrlFor method calls a different inviteApi method, so copying one of
            // these blocks to add a new target means changing both the key string and this call.
            val apiCall = altazo.api().inviteApi().getInviteUrlForRetailerLocation(params)
            processCall(apiCall){ InviteResponse() }
        }
    }


}
