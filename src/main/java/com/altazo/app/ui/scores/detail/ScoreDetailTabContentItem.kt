/*
 * Renders the score-detail tab pages as a lazy-list item by handing the view model and its
 * contentTabs to ScoreDetailTabContent. Unlike the other items, it records no height.
 */
package com.altazo.app.ui.scores.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ScoreDetailTabContentItem(
    private val viewModel: IScoreDetailViewModel
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LazyItemScope.Content() {
        ScoreDetailTabContent(
            viewModel,
            viewModel.contentTabs
        )
    }

}
