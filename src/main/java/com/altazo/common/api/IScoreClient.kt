package com.altazo.common.api

import com.altazo.sdk.enums.ScoreStatus
import com.altazo.sdk.enums.TicketObjectType
import com.altazo.sdk.responses.WrappedScoreListResponse
import com.altazo.sdk.responses.WrappedScoreResponse
import kotlinx.coroutines.withContext

/**
 * Default bodies make these calls available to every IScoreClient implementation, which only needs
 * to provide altazo, dispatcher and processCall.
 */
interface IScoreClient : IClient {

    /**
    *   Creates a new score.
    *   @param accountId The account you are creating the score for
    *   @param appKey The app you are creating the score for
    *   @param missionId The mission the score was created in
    *   @param gameId The game the score was created in
    *   @param packId The pack the score was created in
    *   @param gameLevelId The game level the score was created in
    *   @param gameObjectId The game object the score was created in
    *   @param points The number of points scored
    *   @param timeTaken The time taken to score the points
    *   @param highest The highest flag sent with the score
    */
    suspend fun createScore(accountId: Long,
                            appKey: String? = altazo.appKey,
                            missionId: Long? = null,
                            gameId: Long? = null,
                            packId: Long? = null,
                            gameLevelId: Long? = null,
                            gameObjectId: Long? = null,
                            points: Int,
                            timeTaken: Int? = null,
                            highest: Boolean? = null) : WrappedScoreResponse =
        withContext(dispatcher) {
            // A fresh map per call keeps concurrent requests from sharing parameters.
            val params = mutableMapOf<String,Any>()
            // The keys go to scoreApi() exactly as written, so renaming one changes the request
            // that is sent.
            params.add("accountId",accountId)
            // appKey defaults to altazo.appKey, which Kotlin reads on every call, so later changes
            // to it reach later requests. Passing null explicitly replaces that default.
            params.add("appKey", appKey)
            params.add("missionId", missionId)
            params.add("gameId", gameId)
            params.add("packId", packId)
            params.add("gameLevelId",gameLevelId)
            params.add("gameObjectId", gameObjectId)
            params.add("points", points)
            params.add("timeTaken", timeTaken)
            params.add("highest",highest)

            // The request is built and run inside withContext(dispatcher), so the caller's
            // coroutine context does not decide where it runs.
            val call = altazo.api().scoreApi().createScore(params)
            // The lambda builds a new WrappedScoreResponse each time it is invoked, so no response
            // object is shared between calls.
            processCall(call) { WrappedScoreResponse() }
        }

    /**
     *   Gets the score for a mission/game/game level/game object
     *   @param accountId The account to get the score for
     *   @param appKey The app to get the score for
     *   @param missionId The mission the score was created in
     *   @param gameId The game the score was created in
     *   @param packId The pack the score was created in
     *   @param gameLevelId The game level the score was created in
     *   @param gameObjectId The game object the score was created in
     */
    suspend fun getScore(accountId: Long,
                            appKey: String? = altazo.appKey,
                            missionId: Long? = null,
                            gameId: Long? = null,
                            packId: Long? = null,
                            gameLevelId: Long? = null,
                            gameObjectId: Long? = null) : WrappedScoreResponse =
            withContext(dispatcher) {
                val params = mutableMapOf<String,Any>()
                params.add("accountId",accountId)
                params.add("appKey", appKey)
                params.add("missionId", missionId)
                params.add("gameId", gameId)
                params.add("packId", packId)
                params.add("gameLevelId",gameLevelId)
                params.add("gameObjectId", gameObjectId)

                // This sends the same location filters as createScore but no points, timeTaken or
                // highest.
                val call = altazo.api().scoreApi().getScore(params)
                processCall(call) { WrappedScoreResponse() }
            }

    /**
     * Search scores
     * @param accountId The account to search scores for
     * @param appKey The app key to search scores for
     * @param missionId The mission to search scores for
     * @param gameId The game to search scores for
     * @param packId The pack to search scores for
     * @param gameLevelId The game level to search scores for
     * @param gameObjectId The game object to search scores for
     * @param scoreObjectType The score object type to search scores for
     * @param scoreStatus The score status to search scores for
     */
    suspend fun searchScores(accountId: Long,
                             appKey: String? = altazo.appKey,
                             missionId: Long? = null,
                             gameId: Long? = null,
                             packId: Long? = null,
                             gameLevelId: Long? = null,
                             gameObjectId: Long? = null,
                             scoreObjectType: TicketObjectType? = null,
                             scoreStatus: ScoreStatus? = null) : WrappedScoreListResponse =
                                withContext(dispatcher) {
                                    val params = mutableMapOf<String,Any>()
                                    params.add("accountId",accountId)
                                    params.add("appKey", appKey)
                                    params.add("missionId", missionId)
                                    params.add("gameId", gameId)
                                    params.add("packId", packId)
                                    params.add("gameLevelId",gameLevelId)
                                    params.add("gameObjectId", gameObjectId)
                                    // scoreObjectType and scoreStatus are passed as enum values
                                    // rather than strings. Their wire form depends on params.add
                                    // and the API layer.
                                    params.add("scoreObjectType", scoreObjectType)
                                    params.add("scoreStatus", scoreStatus)

                                    val call = altazo.api().scoreApi().searchScores(params)
                                    processCall(call ) { WrappedScoreListResponse() }
                                }

}
