/*
 * Gives the story episode template via StoryEpisodeThemeTemplate.generate(), called inside a
 * composable lambda on each invocation.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryEpisodeThemeTemplate

internal val defaultStoryEpisodeTemplate: @Composable () -> StoryEpisodeThemeTemplate = {
    StoryEpisodeThemeTemplate.generate()
}
