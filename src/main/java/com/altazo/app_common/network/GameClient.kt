/*
 * Wraps ticket redemption, score recording and ticket-count requests as suspend functions that run
 * on the IO dispatcher. Each reduces its response to one simple value, so callers never handle the
 * raw response.
 */
package com.altazo.app_common.network

import com.altazo.common.api.IScoreClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.ITicketClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.data.AppVersion
import com.altazo.sdk.enums.PurchaseType
import com.altazo.sdk.enums.TicketActionType
import com.altazo.sdk.enums.TicketObjectType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameClient @Inject constructor(override val altazo: Altazo):
    IAltazoClient,
    ITicketClient,
    IScoreClient {
    /**
     * Redeems a ticket for one object with a single purchase type. Returns the tickets still
     * available from the response, or null when the response is invalid.
     */
    suspend fun useHint(
        accountId:Long = -1,
        objectId:Long,
        purchaseType:PurchaseType= PurchaseType.ALTAZO,
        ticketObjectType: TicketObjectType
    ):Long? = withContext(Dispatchers.IO) {
        val result = updateTicketProfileResponse(
            returnNulls = false,
            actionType = TicketActionType.REDEEMED,
            appVersion = AppVersion(),
            objectId = objectId,
            ticketObjectType = ticketObjectType,
            accountId = accountId,
            purchaseType = listOf(purchaseType),
            includeProfileResponse = null
        )
        if (result.isValid) result.appInfo.ticketsAvailable else null
    }

    suspend fun scoreQuestion(accountId:Long = -1,
                              packId:Long,
                              quizId: Long,
                              questionId: Long,
                              points:Int,
                              timeTakenInSeconds:Int):Boolean = withContext(Dispatchers.IO) {

        // The quiz and question ids are sent as the level and object ids. Only the response's
        // validity is returned to the caller.
        val result = createScore(
            accountId = accountId,
            packId = packId,
            gameLevelId = quizId,
            gameObjectId = questionId,
            points = points,
            timeTaken = timeTakenInSeconds,

        )
        result.isValid
    }

    suspend fun getCurrentTicketCount(accountId: Long): Long = withContext(Dispatchers.IO) {
        val result = getTicketCount(accountId = accountId)
        // An invalid response yields 0, so callers cannot tell a failed request from an empty
        // balance.
        result.takeIf { it.isValid }?.count ?: 0L
    }
}
