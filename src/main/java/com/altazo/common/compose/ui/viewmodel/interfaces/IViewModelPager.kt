package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.altazo.sdk.helpers.LogCat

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

    /**
     * Makes the pager state (once, starting at [pageIndex] with [pageCount] pages) and keeps it and
     * [pageIndex] in step: a page the user turns to is stored in pageIndex and given to
     * onPageChanged; a pageIndex the view model sets turns the pager (animated when
     * [animatePageChanges]).
     */
    @Composable
    fun DefaultPagerStateInit(onPageChanged: (Int) -> Unit = {}) {
        val state = rememberPagerState(initialPage = pageIndex) { pageCount }
        if (!pagerStateIsInitialized()) {
            pagerState = state
        }
        val current = pagerState
        LaunchedEffect(current) {
            snapshotFlow { current.settledPage }.collect { page ->
                if (pageIndex != page) pageIndex = page
                onPageChanged(page)
            }
        }
        LaunchedEffect(current, pageIndex) {
            val target = pageIndex
            if (target != current.currentPage && target in 0 until current.pageCount) {
                if (animatePageChanges) current.animateScrollToPage(target) else current.scrollToPage(target)
            }
        }
    }

    /**
     * The view model's horizontal pager (its state made first when needed); with debug each page
     * composed is logged.
     */
    @Composable
    fun DefaultHorizontalPager(
        modifier: Modifier = Modifier,
        verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
        debug: Boolean = false,
        isUserScrollEnabled: Boolean = userScrollEnabled,
        pageContent: @Composable PagerScope.(page: Int) -> Unit
    ) {
        val initHere = remember { !pagerStateIsInitialized() }
        if (initHere) {
            DefaultPagerStateInit(onPageChanged = {})
        }
        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            verticalAlignment = verticalAlignment,
            userScrollEnabled = isUserScrollEnabled
        ) { page ->
            if (debug) LogCat.d("IViewModelPager", "page $page of $pageCount")
            pageContent(page)
        }
    }
}
