/*
 * Base view model for tournament management screens that joins the ViewModel lifecycle with the
 * management and result interfaces and holds one mutable tournament that subclasses read and
 * replace.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.skylab_views.ui.tournaments.data_model.Tournament

abstract class BaseTournamentManagementViewModel : ViewModel(), ITournamentManagementViewModel, IViewModelSetGetResults {

    var contentType = com.altazo.app_common.datamodel.general.Constants.LIST_CONTENT_TYPE_TOURNAMENT

    // Internal mutable tournament state
    protected var _tournament = Tournament.toTournament(Content()).apply {
        // The starting tournament is built from an empty Content and typed as a tournament with a
        // poll subtype.
        contentType = com.altazo.app_common.datamodel.general.Constants.LIST_CONTENT_TYPE_TOURNAMENT
        tournamentSubtype = com.altazo.app_common.datamodel.general.Constants.LIST_CONTENT_TYPE_POLL
    }
}
