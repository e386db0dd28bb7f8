/*
 * Defines creation and deletion callbacks plus save and delete actions for tournament management;
 * saveEdits does nothing unless overridden.
 */
package com.altazo.views.ui.tournaments.interfaces

import android.content.Context

import com.altazo.app_common.datamodel.interfaces.ITournament

interface ITournamentManagementSavable {
	val onTournamentCreated: () -> Unit
	val onTournamentDeleted: () -> Unit
	
	fun saveEdits(context: Context) {
	
	}
	
	fun deleteTournament(context: Context, tournament: ITournament)
}
