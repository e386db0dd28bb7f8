/*
 * Supplies the tournament edit view's save click handler and its visibility flag.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

/**
 * Tournament Edit View
 */
interface ITournamentManagementSaveActionProvider {
    val onClickSaveButton: () -> Unit
    val showSaveAction: Boolean
}
