/*
 * Supplies the tournament management template directly from generate, passing no arguments, inside
 * a composition.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.tournament.TournamentManagementTemplate

@Composable
fun createThemeTournamentManagementTemplate(): TournamentManagementTemplate {
    return TournamentManagementTemplate.generate()
}
