/*
 * Yields the story photo set template from StoryPhotoSetThemeTemplate.generate(), called each time
 * this composable lambda runs.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPhotoSetThemeTemplate

internal val defaultStoryPhotoSetTemplate: @Composable () -> StoryPhotoSetThemeTemplate = {
    StoryPhotoSetThemeTemplate.generate()
}
