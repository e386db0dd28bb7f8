package com.altazo.app_common.network

import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse

/**
 * Handles retrieval of known app data
 *
 * Makes use of the Altazo SDK.
 */
class DeepLinkClient (override val altazo: Altazo = Altazo.getInstance()) : IAltazoClient, IAlbumClient {

    /**
     * Retrieve the linked id of the album associated with an activity id
     *
     * @param accountId Optional account id.
     * @param activityId The activity id to retrieve linked album.
     *
     * @return The album's linked object id, or -1 if the response is not valid.
     */
    suspend fun getLinkedIdForActivity(accountId: Long = AccountHelp.accountIdSafe(), activityId: Long): Long {
        val response: AlbumFullResponse = getAlbum(accountId = accountId, albumId = activityId)
        // The linked id is read only from a valid response, so an invalid response never leaks a
        // stale or default id.
        if (response.isValid) {
            return response.linkedObjectId
        }
        // Callers must check for -1 before treating the result as an album's linked id.
        return -1L
    }
}
