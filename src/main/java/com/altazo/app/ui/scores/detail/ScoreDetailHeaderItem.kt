/*
 * Renders the score-detail header as a lazy-list item from the view model's listingDataModel and
 * scoreData. After each layout pass its pixel height is converted to dp with the injected Density
 * and stored on the "Header" collapsable.
 */
package com.altazo.app.ui.scores.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density

class ScoreDetailHeaderItem(
    private val viewModel: IScoreDetailViewModel,
    private val density: Density,
) {

    @Composable
    fun LazyItemScope.Content() {
        ScoreDetailHeader(
            Modifier.onGloballyPositioned {
                viewModel.getCollapsable("Header")
                    .collapsableHeight = with(density) { it.size.height.toDp() }
            },
            viewModel.listingDataModel,
            viewModel.scoreData
        )
    }

}
