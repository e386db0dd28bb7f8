/*
 * Contract for saving and deleting tournaments, with parameterless created and deleted callbacks.
 */
package com.altazo.white_label.data_model.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.ITournament

interface ITournamentManagementSaveable {
    val onTournamentCreated: () -> Unit
    val onTournamentDeleted: () -> Unit

    /**
     * The body is empty, so implementers with nothing to save need not override it.
     */
    fun saveEdits(context: Context) { }

    fun deleteTournament(context: Context, tornament: ITournament)
}
