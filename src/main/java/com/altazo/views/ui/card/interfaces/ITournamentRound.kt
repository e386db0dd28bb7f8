/*
 * Describes a tournament round: its mission id, whether several votes are allowed, the voted
 * object ids and the game objects, with loadRound to fill them.
 */
package com.altazo.views.ui.card.interfaces

import com.altazo.sdk.responses.GameObjectResponse
import com.altazo.sdk.responses.TournamentResponse

interface ITournamentRound {
    var currentMissionId: Long
    var enableMultipleVotes: Boolean
    val gameObjectsIdVoted: List<Long>
    val tournament: TournamentResponse?
    val gameObjects: List<GameObjectResponse>

    fun loadRound()
}
