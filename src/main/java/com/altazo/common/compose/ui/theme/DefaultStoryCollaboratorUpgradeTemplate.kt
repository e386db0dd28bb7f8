/*
 * Supplies the story collaborator upgrade template through a composable lambda that calls
 * StoryCollaboratorUpgradeThemeTemplate.generate() each time it runs.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryCollaboratorUpgradeThemeTemplate

internal val defaultStoryCollaboratorUpgradeTemplate: @Composable () -> StoryCollaboratorUpgradeThemeTemplate = {
    StoryCollaboratorUpgradeThemeTemplate.generate()
}
