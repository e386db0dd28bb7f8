/*
 * Top-level composable lambdas that preview the retake landing view with the placeholder view
 * model. The second lambda passes the first as content to the full-screen image background, and
 * each lambda is a single shared instance.
 */
package com.altazo.views.ui.stories.storyretakelanding

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.views.ui.main.MainFullScreenImageBackground

internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
    val viewModel = PlaceholderStoryRetakeLandingViewModel
    StoryRetakeLandingView(
        modifier = Modifier.fillMaxSize(),
        viewModel = viewModel
    )
}

internal val `lambda-2`: @Composable () -> Unit = {
    MainFullScreenImageBackground(content = `lambda-1`)
}
