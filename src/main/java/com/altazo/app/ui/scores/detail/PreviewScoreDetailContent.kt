/*
 * Shows the full score-detail view filling all available space, driven by whichever
 * IScoreDetailViewModel is passed in.
 */
package com.altazo.app.ui.scores.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PreviewScoreDetailContent(
    private val viewModel: IScoreDetailViewModel
) {

    @Composable
    fun Content() {
        ScoreDetailViewContent(Modifier.fillMaxSize(), viewModel)
    }

}
