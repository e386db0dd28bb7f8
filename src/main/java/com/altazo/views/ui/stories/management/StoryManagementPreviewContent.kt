package com.altazo.views.ui.stories.management

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The story management screen of the previews, bound to the placeholder view model.
 */
@Composable
internal fun storyManagementPreviewContent() {
    StoryManagementView(modifier = Modifier.fillMaxSize(), viewModel = PlaceholderStoryManagementViewModel)
}
