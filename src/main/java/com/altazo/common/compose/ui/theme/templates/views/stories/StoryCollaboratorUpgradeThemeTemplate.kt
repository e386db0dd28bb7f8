/*
 * Carries one optional background painter for the collaborator upgrade story view; the composable
 * factory wraps its argument in an anonymous implementation, and when no painter is passed the
 * value stays null.
 */
package com.altazo.common.compose.ui.theme.templates.views.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.painter.Painter

@Immutable
interface StoryCollaboratorUpgradeThemeTemplate {
    val backgroundPainter: Painter?

    companion object {
        @Composable
        fun generate(
            backgroundPainter: Painter? = null,
        ): StoryCollaboratorUpgradeThemeTemplate = object: StoryCollaboratorUpgradeThemeTemplate {
            override val backgroundPainter: Painter? = backgroundPainter
        }
    }
}
