/*
 * Holds composable lambdas for the tournament management UI. One renders the full
 * TournamentManagementUI with the placeholder view model, one draws an empty-image overlay, and
 * one draws nothing. The overlay reads every colour, shape and icon from the edit profile template
 * of LocalThemeTemplate, so its look follows whichever theme is provided higher in the
 * composition.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

object ComposableSingletonsTournamentManagementUIKt {
    /**
     * Takes no parameters and passes the placeholder object as the view model, so it can fill any
     * plain composable slot.
     */
    @JvmField
    var lambda1: @Composable (() -> Unit) = {
        // Set content management mode for preview
        val previewStateHandle = SavedStateHandle()
        previewStateHandle.set("CONTENT_MANAGEMENT_MODE", "CREATE")

        TournamentManagementUI(
            viewModel = PlaceholderTournamentManagementViewModel,
        )
    }

    // Empty image overlay drawn with the edit profile theme
    @JvmField
    var lambda2: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = 1.dp,
                    color = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBorderColor,
                    shape = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape
                )
                .background(LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBgColor),
            contentAlignment = Alignment.Center
        ) {
            // The icon keeps its own size, is centred by the Box, carries the fixed description
            // Overlay and is tinted with the template's icon colour.
            Icon(
                painter = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIcon,
                contentDescription = "Overlay",
                modifier = Modifier,
                tint = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIconColor
            )
        }
    }

    /**
     * An empty composable for slots that need content that draws nothing.
     */
    @JvmField
    var lambda3: @Composable (() -> Unit) = {}
}
