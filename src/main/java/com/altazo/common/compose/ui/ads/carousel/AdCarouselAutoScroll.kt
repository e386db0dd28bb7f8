package com.altazo.common.compose.ui.ads.carousel

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Turns the carousel's pages on their own while refreshAutoScroll is set: every
 * refreshIntervalMillis it moves to the next ad, back to the first after the last. Stops when the
 * calling coroutine is cancelled.
 */
internal suspend fun autoScrollPager(viewModel: BaseAdCarouselViewModel) {
    while (coroutineContext.isActive && viewModel.refreshAutoScroll) {
        delay(viewModel.refreshIntervalMillis)
        val count = viewModel.pagerState.pageCount
        if (count > 1) {
            viewModel.pagerState.animateScrollToPage((viewModel.pagerState.currentPage + 1) % count)
        }
    }
}
