/*
 * Sends follow and unfollow requests for another account through the connection API and reduces
 * each outcome to a Boolean. Both methods switch to the IO dispatcher and build a request body
 * from the current account id, the app key and the target's connection account id. They then run
 * the call synchronously on that thread. A null target, a thrown exception or a null response all
 * yield false; otherwise the response's validity decides.
 */
package com.altazo.app_common.network

import com.altazo.common.api.add
import com.altazo.common.api.IAltazoClient
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AltazoResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowableClient @Inject constructor(override val altazo: Altazo) : IAltazoClient, IWorksOnFollowable {

    override suspend fun performFollowOn(followable: IFollowable?): Boolean =
        withContext(Dispatchers.IO) {
            // A null target returns false without any network call.
            if (followable == null) return@withContext false
            val body = mutableMapOf<String, Any>()
            body.add("accountId", AccountHelp.accountId())
            body.add("appKey", altazo.appKey)
            body.add("connectionAccountId", followable.connectionAccountId)
            // Follow requests are always sent with approval turned off.
            body.add("approvalNeeded", false)
            val response: AltazoResponse? =
                kotlin.runCatching {
                    altazo.api().connectionApi().followRequest(body).executeSynchronously()
                }.getOrNull()
            response?.isValid ?: false
        }

    override suspend fun performUnFollowOn(followable: IFollowable?): Boolean =
        withContext(Dispatchers.IO) {
            if (followable == null) return@withContext false
            val body = mutableMapOf<String, Any>()
            body.add("accountId", AccountHelp.accountId())
            body.add("appKey", altazo.appKey)
            body.add("connectionAccountId", followable.connectionAccountId)
            val response: AltazoResponse? =
                kotlin.runCatching {
                    altazo.api().connectionApi().followRemove(body).executeSynchronously()
                }.getOrNull()
            response?.isValid ?: false
        }
}
