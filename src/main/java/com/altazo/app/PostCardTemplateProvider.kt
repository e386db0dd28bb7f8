/*
 * Builds the post card template with transparent background, title and shadow colors, so none of
 * those three parts draws anything visible over what lies behind the card.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.templates.contentcard.PostCardTemplate

@Composable
private fun rememberPostCardTemplate(): PostCardTemplate {
    return PostCardTemplate.generate(
        backgroundColor = Color.Transparent,
        titleColor = Color.Transparent,
        shadowColor = Color.Transparent,
    )
}
