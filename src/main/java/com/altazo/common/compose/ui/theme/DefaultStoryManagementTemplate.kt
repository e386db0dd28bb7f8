/*
 * Produces the story management template by calling StoryManagementThemeTemplate.generate()
 * whenever this composable lambda is invoked by callers.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryManagementThemeTemplate

internal val defaultStoryManagementTemplate: @Composable () -> StoryManagementThemeTemplate = {
    StoryManagementThemeTemplate.generate()
}
