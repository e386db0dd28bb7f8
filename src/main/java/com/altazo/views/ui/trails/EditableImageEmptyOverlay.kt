/*
 * Draws the placeholder shown where an editable image is missing: a box filling its parent,
 * outlined with the theme shape and border colour, filled with the theme background colour, with a
 * tinted theme icon centred inside.
 */
package com.altazo.views.ui.trails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate

class EditableImageEmptyOverlay(
    private val viewTheme: TrailManagementTemplate) {

    @androidx.compose.runtime.Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {


        // The border follows the theme shape, but the background is given no shape, so it fills
        // the full rectangular bounds.
        val modifier = Modifier
            .fillMaxSize()
            .border(
                1.dp,
                viewTheme.editProfileImageEmptyBorderColor,
                viewTheme.editProfileImageEmptyShape
            )
            .background(viewTheme.editProfileImageEmptyBgColor)

        Box(
            modifier,
            contentAlignment = Alignment.Center
        ) {
            // No size modifier is passed, so the icon keeps the default size Icon derives from the
            // painter, and the box's centre alignment places it in the middle.
            Icon(
                painter = viewTheme.editProfileImageEmptyIcon,
                contentDescription = "Overlay",
                modifier = Modifier,
                tint = viewTheme.editProfileImageEmptyIconColor
            )
        }
    }
}
