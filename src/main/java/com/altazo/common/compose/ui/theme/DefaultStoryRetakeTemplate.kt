/*
 * Composable lambda that returns StoryRetakeThemeTemplate.generate(), so the retake template comes
 * from that call on each invocation.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryRetakeThemeTemplate

internal val defaultStoryRetakeTemplate: @Composable () -> StoryRetakeThemeTemplate = {
    StoryRetakeThemeTemplate.generate()
}
