/*
 * Describes content that can take a tournament vote: its vote state, score count, tournament and
 * an optional IWorksOnVotable listener.
 */
package com.altazo.app_common.datamodel.interfaces

import android.content.Context
import com.altazo.sdk.responses.TournamentResponse

interface IVotable {
    val isVotable: Boolean
    var tournaentScoreCount: Long
    var isVoted: Boolean
    val tournament: TournamentResponse?
    fun performVote(context: Context, albumId: Long)
    var onVoteListener: IWorksOnVotable?
}
