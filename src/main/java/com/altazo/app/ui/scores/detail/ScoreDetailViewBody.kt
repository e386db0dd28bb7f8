/*
 * Builds the score detail screen body from one view model, as a scrolling list followed by a
 * full-size overlay anchored at the bottom. The list always shows a header item. It adds a rating
 * item only when the view model implements both social-interaction and rateable interfaces. Once
 * loaded, with tabs shown and pager support, it adds the tab bar, a divider and the selected tab's
 * content. The list chooses the tab from currentPage, while the overlay reads
 * pagerState.currentPage and animates the comments content in only on the Comments tab.
 */
package com.altazo.app.ui.scores.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

@Composable
internal fun ScoreDetailViewBody(
    viewModel: IScoreDetailViewModel,
    density: Density,
    currentPage: MutableState<Int>
) {
    // Scroll position lives in viewModel.lazyListState, so it survives recomposition of this
    // function.
    LazyColumn (
        state = viewModel.lazyListState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // This runs on every pass of the list's content lambda, resetting the "HeaderSpacer"
        // collapsable to 15 dp (5 dp times 3) before any item is declared.
        viewModel.getCollapsable("HeaderSpacer").collapsableHeight = 5.dp * 3
        item {
            ScoreDetailHeaderItem(viewModel, density)
        }
        (viewModel as? IContentDetailSocialInteractions)?.let { vm ->
            (vm as? IContentRateable)?.let { sub ->
                item {
                    // The view model goes in three times: once as the social-interactions cast,
                    // once as the rateable cast and once as itself.
                    ScoreDetailRateableItem(vm, sub, density, viewModel)
                }
            }
        }
        // Tabs wait for the first completed load, so an empty tab row is not shown during loading.
        if(viewModel.hasBeenLoadedOnce && viewModel.showTabs) {
            (viewModel as? IViewModelPager)?.let { vm ->
                item {
                   ScoreDetailTabsItem(viewModel, vm, density)
                }
                item {
                    ScoreDetailTabsDividerItem(viewModel)
                }
                // Range check before indexing. With three tabs, currentPage values 0 to 2 show
                // content, while -1 or 3 show none.
                if(currentPage.value >= 0 && currentPage.value < viewModel.contentTabs.size) {
                    viewModel.contentTabs[currentPage.value].let { type ->
                        ShowTabs(viewModel, viewModel as ICollapsableHeader, type, this)
                    }
                }
            }
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The overlay follows the pager's own current page rather than the currentPage state used
        // by the list.
        val showComment = viewModel.contentTabs[viewModel.pagerState.currentPage] == ContentDetailTabType.Comments
        // On entry, the content fades in over 450 ms while sliding up from half its height. On
        // exit, the slide starts after 50 ms.
        AnimatedVisibility (
            visible = showComment,
            enter = fadeIn(
                animationSpec = tween(durationMillis = 450)
            ) + slideIn(
                animationSpec = tween(durationMillis = 350),
                initialOffset = { size -> IntOffset(0, size.height / 2) },
            ),
            exit = fadeOut(
                animationSpec = tween(durationMillis = 450)
            ) + slideOut(
                animationSpec = tween(durationMillis = 350, delayMillis = 50),
                targetOffset = { size -> IntOffset(0, size.height / 2) }
            )
        ) {
            ScoreDetailCommentsContent(viewModel, density)
        }
    }
}
