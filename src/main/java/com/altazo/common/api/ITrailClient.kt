/*
 * Adds trail operations to a client that can also search user permissions. createTrailAudience
 * builds a parameter map and calls the audience API on the client's dispatcher. Any failure
 * becomes an empty AudienceResponse. getAllUsers lists a trail's users by searching album
 * permissions, 100 per request.
 */
package com.altazo.common.api

import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.UserPermissionsSearchResponse
import com.altazo.sdk.responses.WrappedAudienceResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext

interface ITrailClient : IClient, IUserPermissionClient {

    suspend fun createTrailAudience(title: String, contentType: String): AudienceResponse {
        val params = mutableMapOf<String, Any?>()
        add(params, "accountId", AccountHelp.accountIdSafe())
        add(params, "appKey", altazo.appKey)
        add(params, "name", title)
        add(params, "audienceType", contentType)

        val call = altazo.api().audienceApi().createAudience(params)
        var wrapperResponse: WrappedAudienceResponse? = null
        try {
            wrapperResponse = withContext(dispatcher) { call.executeSynchronously() }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; the Throwable catch below
            // would otherwise swallow it and leave wrapperResponse null.
            throw e
        } catch (e: Throwable) {
            // failures fall back to an empty audience
        }

        // A null wrapper from a failed call, or one that fails isValid, yields a new
        // AudienceResponse, so this method never returns null.
        return if (wrapperResponse != null && wrapperResponse.isValid()) {
            wrapperResponse.item
        } else {
            AudienceResponse()
        }
    }

    suspend fun getAllUsers(trailId: Long, start: Int = 0, isAdmin: Boolean = false,
                            isPending: Boolean = false): UserPermissionsSearchResponse{
        // Trails are searched as ALBUM permissionables; start is the offset and each request asks
        // for a limit of 100.
        return searchPermissions(permissionableType = PermissionableType.ALBUM,
            accountId = AccountHelp.accountIdSafe(),
            permissionableId = trailId,
            pending = isPending, admin = isAdmin, start = start, limit = 100)
    }
}
