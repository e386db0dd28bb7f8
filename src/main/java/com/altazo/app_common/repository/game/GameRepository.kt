package com.altazo.app_common.repository.game

import com.altazo.app_common.network.GameClient
import com.altazo.sdk.enums.PurchaseType
import com.altazo.sdk.enums.TicketObjectType
import com.altazo.sdk.responses.WrappedScoreResponse
import javax.inject.Inject

class GameRepository @Inject constructor(
    val gameClient: GameClient
) {

    /**
     * Always spends the hint as a ALTAZO purchase on a game object ticket, so callers cannot
     * choose another payment path.
     */
    suspend fun useHintForQuestion(
        accountId: Long = -1,
        questionId: Long
    ): Long? {
        val purchaseType = PurchaseType.ALTAZO
        val ticketObjectType = TicketObjectType.GAME_OBJECT
        return gameClient.useHint(
            accountId,
            questionId,
            purchaseType,
            ticketObjectType
        )
    }

    /**
     * timeTaken defaults to 1 when the caller does not measure it.
     */
    suspend fun sendScoreForQuestion(
        accountId: Long = -1,
        packId: Long,
        quizId: Long,
        questionId: Long,
        points: Int,
        timeTaken: Int = 1
    ): WrappedScoreResponse {
        // The remaining score parameters keep the client's defaults
        return gameClient.createScore(
            accountId = accountId,
            packId = packId,
            gameLevelId = quizId,
            gameObjectId = questionId,
            points = points,
            timeTaken = timeTaken
        )
    }

    /**
     * Returns the ticket balance for the account, or for -1 when none is given.
     */
    suspend fun getCurrentTicketCount(
        accountId: Long = -1
    ): Long {
        return gameClient.getCurrentTicketCount(accountId)
    }
}
