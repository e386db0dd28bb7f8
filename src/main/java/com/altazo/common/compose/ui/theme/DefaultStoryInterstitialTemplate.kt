/*
 * Composable lambda that returns StoryInterstitialThemeTemplate.generate(), which means it can
 * only be invoked from composable code.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryInterstitialThemeTemplate

internal val defaultStoryInterstitialTemplate: @Composable () -> StoryInterstitialThemeTemplate = {
    StoryInterstitialThemeTemplate.generate()
}
