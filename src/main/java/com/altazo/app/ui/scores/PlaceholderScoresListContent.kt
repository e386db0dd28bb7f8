package com.altazo.app.ui.scores

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Scores list filled with placeholder data, taking the whole available space
 */
val placeholderScoresListContent: @Composable () -> Unit = {
    ScoresListViewContent(Modifier.fillMaxSize(), PlaceholderScoresListViewModel)
}
