package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.foundation.pager.PagerState

/**
 * A view model that drives a pager: its state, the page shown, the number of pages and how the
 * pager behaves.
 */
interface IViewModelPager {
    var pagerState: PagerState
    var pageIndex: Int
    var pageCount: Int
    var userScrollEnabled: Boolean
    var animatePageChanges: Boolean
    var showPageIndicator: Boolean

    fun pagerStateIsInitialized(): Boolean
}
