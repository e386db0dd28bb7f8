/*
 * Holds a composable lambda that renders TournamentManagementContent with
 * PlaceholderTournamentManagementViewModel in place of a real view model.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle

object ComposableSingletonsTournamentManagementKt {
    @JvmField
    var lambda1: @Composable (() -> Unit) = {
        val placeholderViewModel = PlaceholderTournamentManagementViewModel

        // Set content management mode for preview
        val previewStateHandle = SavedStateHandle()
        previewStateHandle.set("CONTENT_MANAGEMENT_MODE", "CREATE")

        TournamentManagementContent(
            viewModel = placeholderViewModel,
        )
    }
}
