/*
 * Renders the full-width tab strip of a score detail as a lazy-list item. After each layout pass
 * it stores the strip's dp height on the "Tabs" collapsable.
 */
package com.altazo.app.ui.scores.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager

class ScoreDetailTabsItem(
    private val viewModel: IScoreDetailViewModel,
    private val pager: IViewModelPager,
    private val density: Density,
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LazyItemScope.Content() {
        // The view model must itself implement IViewModelPager, or the cast below throws. The
        // pager state comes from the separately injected pager instead.
        ScoreDetailTabView(
            Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    viewModel.getCollapsable("Tabs")
                        .collapsableHeight = with(density) { it.size.height.toDp() }
                },
            viewModel as IViewModelPager,
            viewModel.contentTabs,
            pager.pagerState,
        )
    }

}
