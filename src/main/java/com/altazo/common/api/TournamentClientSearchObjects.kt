/*
 * Builds the parameter map for a game-object search of one level. It hands the tournament API call
 * to processCall, which builds a GameObjectSearchResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.TournamentObjectApiMap
import com.altazo.sdk.responses.GameObjectSearchResponse

/**
 * Searches the game objects of a game level for the given account.
 */
internal suspend fun ITournamentClient.searchObjectsCall(
    accountId: Long,
    gameLevelId: Long,
    sortField: TournamentObjectApiMap?,
    descending: Boolean?,
    start: Int?,
    limit: Int?
): GameObjectSearchResponse {
    val params = mutableMapOf<String, Any?>()
    add(params, "accountId", accountId)
    add(params, "gameLevelId", gameLevelId)
    // sortField, descending, start and limit are nullable and are passed to add as given.
    add(params, "sortField", sortField)
    add(params, "descending", descending)
    add(params, "start", start)
    add(params, "limit", limit)
    return processCall(
        call = altazo.api().tournamentApi().searchObjects(params),
        method = ::GameObjectSearchResponse
    )
}
