/*
 * Supplies the title shown for the tournament management view.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

/**
 * Tournament Edit View
 */
interface ITournamentManagementViewTitleProvider {
    val viewTitle: String
}
