/*
 * Wraps the connection API's friendship operations as suspend functions that return whether the
 * server accepted the change. Every method moves to the IO dispatcher and returns false at once
 * for a null friendable. Otherwise it builds a body keyed by accountId, appKey and friendAccountId
 * and runs the call synchronously inside runCatching, so failures become a null response. Request,
 * accept and unfriend report only the response's validity, while the two reject paths also require
 * a specific confirmation message. The caller supplies its own account id on every call.
 */
package com.altazo.app_common.network

import com.altazo.common.api.add
import com.altazo.common.api.IAltazoClient
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AltazoResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendableClient @Inject constructor(override val altazo: Altazo) : IAltazoClient, IWorksOnFriendable {

    override suspend fun performRequestFriendship(myAccountId: Long, friendable: IFriendable?, approvalNeeded: Boolean): Boolean =
        withContext(Dispatchers.IO) {
            if (friendable == null) return@withContext false
            val body = mutableMapOf<String, Any>()
            body.add("accountId", myAccountId)
            body.add("appKey", altazo.appKey)
            body.add("friendAccountId", friendable.connectionAccountId)
            // Unlike the other methods, the approval flag is passed through from the caller.
            body.add("approvalNeeded", approvalNeeded)
            val response: AltazoResponse? =
                kotlin.runCatching {
                    altazo.api().connectionApi().requestConnection(body).executeSynchronously()
                }.getOrNull()
            // A null response from a failed call and an invalid response both map to false.
            response?.isValid ?: false
        }

    override suspend fun performAcceptFriendshipRequest(myAccountId: Long, friendable: IFriendable?): Boolean =
        withContext(Dispatchers.IO) {
            if (friendable == null) return@withContext false
            val body = mutableMapOf<String, Any>()
            body.add("accountId", myAccountId)
            body.add("appKey", altazo.appKey)
            body.add("friendAccountId", friendable.connectionAccountId)
            val response: AltazoResponse? =
                kotlin.runCatching {
                    // Accept uses the same body shape as reject and unfriend; only the endpoint
                    // differs.
                    altazo.api().connectionApi().acceptConnection(body).executeSynchronously()
                }.getOrNull()
            response?.isValid ?: false
        }

    override suspend fun performRejectFriendshipRequest(myAccountId: Long, friendable: IFriendable?): Boolean =
        withContext(Dispatchers.IO) {
            if (friendable == null) return@withContext false
            val body = mutableMapOf<String, Any>()
            body.add("accountId", myAccountId)
            body.add("appKey", altazo.appKey)
            body.add("friendAccountId", friendable.connectionAccountId)
            val response: AltazoResponse? =
                kotlin.runCatching {
                    altazo.api().connectionApi().rejectConnection(body).executeSynchronously()
                }.getOrNull()
            // A valid response alone is not enough here: the message must match the confirmation
            // text, compared without regard to case, so a valid reply with any other message
            // reports false.
            if (response != null && response.isValid) {
                if ("Friend Rejected".compareTo(response.message, ignoreCase = true) == 0) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

    override suspend fun performRemoveFriendshipRequest(myAccountId: Long, friendable: IFriendable?): Boolean =
        withContext(Dispatchers.IO) {
            if (friendable == null) return@withContext false
            // The request was sent by this account, so it is rejected on behalf of the friend's account.
            val body = mutableMapOf<String, Any>()
            // The two ids are swapped relative to performRejectFriendshipRequest: with myAccountId
            // 5 and a friend whose connectionAccountId is 9, the body carries accountId 9 and
            // friendAccountId 5.
            body.add("accountId", friendable.connectionAccountId)
            body.add("appKey", altazo.appKey)
            body.add("friendAccountId", myAccountId)
            val response: AltazoResponse? =
                kotlin.runCatching {
                    altazo.api().connectionApi().rejectConnection(body).executeSynchronously()
                }.getOrNull()
            // Success is judged by the same confirmation message as a direct rejection.
            if (response != null && response.isValid) {
                if ("Friend Rejected".compareTo(response.message, ignoreCase = true) == 0) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

    override suspend fun performUnfriend(myAccountId: Long, friendable: IFriendable?): Boolean =
        withContext(Dispatchers.IO) {
            if (friendable == null) return@withContext false
            val body = mutableMapOf<String, Any>()
            body.add("accountId", myAccountId)
            body.add("appKey", altazo.appKey)
            body.add("friendAccountId", friendable.connectionAccountId)
            val response: AltazoResponse? =
                kotlin.runCatching {
                    // Unfriending uses removeConnection, a separate endpoint from the reject call
                    // used for pending requests.
                    altazo.api().connectionApi().removeConnection(body).executeSynchronously()
                }.getOrNull()
            response?.isValid ?: false
        }
}
