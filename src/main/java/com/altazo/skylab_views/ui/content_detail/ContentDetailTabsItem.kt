/*
 * Returns a LazyColumn item lambda that draws the tab strip when tabs are shown, using the
 * caller's PagerState and the view model's tab list.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.altazo.views.ui.content_detail.ContentDetailTabView
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

/**
 * LazyColumn item: content detail tab strip when [IContentDetailsViewModel.showTabs] is true.
 */
internal fun ContentDetailTabsItem(
    viewModel: IContentDetailsViewModel,
    pagerState: PagerState,
): @Composable LazyItemScope.() -> Unit = lazyItemScope@ {
    if (viewModel.showTabs) {
        // Throws on the cast if the view model does not implement ICollapsableHeader.
        ContentDetailTabView(
            viewModel.contentTabs,
            (viewModel as ICollapsableHeader),
            pagerState,
        )
    }
}
