/*
 * Vote state for one game object: its score, whether it was voted, and a vote listener.
 */
package com.altazo.views.ui.card.interfaces

import com.altazo.app_common.datamodel.interfaces.IWorksOnVotable

interface ITournamentGameObject {
    var scoreCount: Long
    var isVoted: Boolean
    var onVoteListener: IWorksOnVotable?
}
