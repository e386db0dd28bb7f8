/*
 * Lets a composable turn the create-tournament icon on or off while composed, and puts the earlier
 * value back on disposal.
 */
package com.altazo.views.ui.view_model.interfaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

interface IDisplayCreateTournament {

    var showCreateTournamentIcon: Boolean

    @Composable
    fun SetShowCreateTournamentIconDisposable(show: Boolean) {
        DisposableEffect(Unit) {
            // Captured first so that nested callers each restore what they saw on entry.
            val oldValue = showCreateTournamentIcon

            showCreateTournamentIcon = show
            onDispose {

                showCreateTournamentIcon = oldValue
            }
        }
    }
}
