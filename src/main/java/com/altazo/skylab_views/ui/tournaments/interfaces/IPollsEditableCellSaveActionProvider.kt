/*
 * Supplies a poll cell's save click handler and whether the save action is shown.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

interface IPollsEditableCellSaveActionProvider {
    val onClickSaveButton: () -> Unit
    val showSaveAction: Boolean
}
