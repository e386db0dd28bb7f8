package com.altazo.skylab_views.ui.tournaments

import androidx.compose.runtime.Composable

/**
 * The tournament management content over the placeholder view model, as the previews show it.
 */
@Composable
fun TournamentManagementPreview() {
    ComposableSingletonsTournamentManagementKt.lambda1()
}
