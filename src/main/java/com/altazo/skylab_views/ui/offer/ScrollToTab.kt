package com.altazo.skylab_views.ui.offer

import androidx.compose.foundation.pager.PagerState
import com.altazo.views.ui.offer.OfferDetailTabType

/**
 * The first tab whose tabTitle equals text wins; with no match, index is -1 and that value is
 * passed straight to animateScrollToPage.
 */
internal suspend fun scrollToTab(pagerState: PagerState,tabs: List<OfferDetailTabType>, text: String) {
    // Find the index of the tab
    val index = tabs.indexOfFirst { it.tabTitle == text }
    // Scroll to the target page
    pagerState.animateScrollToPage(index)
}
