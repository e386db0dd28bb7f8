/*
 * Looks up a user's partner profile through the Altazo SDK. Each network call is built from a
 * string-keyed parameter map and run on the IO dispatcher. fetchPartnerFor first asks
 * getPartnerConnectionFor for an existing partner connection. If there is none, it calls
 * fetchFamilyAlbumFor, takes the partner from the album's owner or admin, and records the pair
 * with makeUsersPartners. Profile and permission requests are made as the signed-in account from
 * AccountHelp, while connection requests use the ids passed in. All methods are default interface
 * methods, so an implementer inherits the whole flow and may override any step.
 */
package com.altazo.app_common.di

import com.altazo.common.api.CallHelper
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.ConnectionListResponse
import com.altazo.sdk.responses.ConnectionResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.UserPermissionsSearchResponse
import com.altazo.sdk.responses.WrappedConnectionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface IFamilyFetcher {
    suspend fun fetchPartnerFor(id: Long): ProfileResponse? {
        // Fails with IllegalAccessException when there is no signed-in account id, before any
        // request is sent.
        val accountId = AccountHelp.accountId()
            ?: throw IllegalAccessException()

        // The same filter set is sent on every profile request below, so the returned
        // ProfileResponse carries the same sections whichever path finds the partner.
        val filters = listOf(
            ProfileFilters.APPS,
            ProfileFilters.PROFILE,
            ProfileFilters.PROFILE_CONTACT,
            ProfileFilters.CONNECTIONS,
            ProfileFilters.AUDIENCE_IDS,
            ProfileFilters.APPS_TICKETS,
            ProfileFilters.SETTINGS
        )
        val connection = getPartnerConnectionFor(id)

        // An existing partner connection is returned as is; otherwise the partner
        // is found through the family album and then linked as a partner.
        return if (connection != null) {
            // Building and processing the call both run on the IO dispatcher, so the request does
            // not run on the caller's thread; the later calls follow the same pattern.
            withContext(Dispatchers.IO) {
                val call = Altazo.getInstance()
                    .api()
                    .accountApi()
                    .getProfile(
                        mutableMapOf(
                            "accountId" to accountId,
                            "connectionAccountId" to connection.connectionAccountId,
                            "filters" to filters
                        )
                    )

                CallHelper.processCall(call, ::ProfileResponse)
            }

        } else {
            // If the album lookup gives null, the whole expression is null and no partner link is
            // made.
            fetchFamilyAlbumFor(id)?.let { album ->
                when (id) {
                    album.ownerId -> {
                        // The user owns the album, so the partner is the album's admin.
                        val search = withContext(Dispatchers.IO) {
                            // Asks for at most one non-pending admin permission on this album,
                            // with no connection filter, so only the first admin returned is used.
                            val call = Altazo.getInstance()
                                .api()
                                .userPermissionsApi()
                                .search(
                                    mutableMapOf<String, Any?>(
                                        "accountId" to accountId,
                                        "connectionAccountId" to null,
                                        "permissionableType" to PermissionableType.ALBUM,
                                        "permissionableId" to album.albumId,
                                        "missionId" to null,
                                        "pending" to false,
                                        "admin" to true,
                                        "start" to 0,
                                        "limit" to 1
                                    )
                                )

                            CallHelper.processCall(call, ::UserPermissionsSearchResponse)
                        }

                        // If any link in this chain is missing (no response, no items, no
                        // connection or no id), the result is null, which skips both the profile
                        // fetch and the partner link.
                        search?.items?.firstOrNull()?.connection?.connectionAccountId?.let { partnerId ->
                            withContext(Dispatchers.IO) {
                                val call = Altazo.getInstance()
                                    .api()
                                    .accountApi()
                                    .getProfile(
                                        mutableMapOf<String, Any?>(
                                            "accountId" to accountId,
                                            "connectionAccountId" to partnerId,
                                            "filters" to filters
                                        )
                                    )

                                CallHelper.processCall(call, ::ProfileResponse)
                            }
                        }

                    }

                    else -> {
                        withContext(Dispatchers.IO) {
                            val call = Altazo.getInstance()
                                .api()
                                .accountApi()
                                .getProfile(
                                    mutableMapOf<String, Any?>(
                                        "accountId" to accountId,
                                        "connectionAccountId" to album.ownerId,
                                        "filters" to filters
                                    )
                                )

                            CallHelper.processCall(call, ::ProfileResponse)
                        }
                    }
                }
            }?.also { profile ->
                profile.profileInfo?.accountId?.let {
                    // The return value is discarded, so the found profile is returned whatever the
                    // link call yields.
                    makeUsersPartners(id, it)
                }
            }
        }
    }

    /**
     * Queries the connections of the given user rather than the signed-in account, filtered to
     * partners, sorted by display name and limited to one. At most the first partner comes back,
     * and a null response or empty list yields null.
     */
    suspend fun getPartnerConnectionFor(id: Long): ConnectionResponse? =
        withContext(Dispatchers.IO) {
            val call = Altazo.getInstance()
                .api()
                .connectionApi()
                .getConnections(
                    mutableMapOf<String, Any?>(
                        "accountId" to id,
                        "filter" to listOf(ConnectionApiMap.PARTNER),
                        "keyword" to null,
                        "sortField" to ConnectionApiMap.ACCOUNT_DISPLAY,
                        "start" to 0,
                        "limit" to 1
                    )
                )

            CallHelper.processCall(call, ::ConnectionListResponse)
        }?.connections?.firstOrNull()

    suspend fun fetchFamilyAlbumFor(id: Long): AlbumFullResponse? {
        return null
    }

    /**
     * Creates or updates the connection from user1Id to user2Id with the given partner flag,
     * leaving isBlocked as null; passing false sends isPartner as false.
     */
    suspend fun makeUsersPartners(
        user1Id: Long,
        user2Id: Long,
        isPartner: Boolean = true
    ): WrappedConnectionResponse? {
        return withContext(Dispatchers.IO) {
            val call = Altazo.getInstance()
                .api()
                .connectionApi()
                .addOrUpdateConnection(
                    mutableMapOf(
                        "accountId" to user1Id,
                        "connectionAccountId" to user2Id,
                        "isBlocked" to null,
                        "isPartner" to isPartner
                    )
                )

            CallHelper.processCall(call, ::WrappedConnectionResponse)
        }
    }
}
