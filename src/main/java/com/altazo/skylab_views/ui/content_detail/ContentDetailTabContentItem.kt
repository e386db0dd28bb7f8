/*
 * Returns a LazyColumn item lambda that renders the paged tab body when tabs are shown. It passes
 * the view model under three roles, together with its tab list, the given pager state and the
 * LazyListScope held in scopeRef.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

import kotlin.jvm.internal.Ref

/**
 * LazyColumn item: paged tab body ([ContentDetailTabContent]) when [IContentDetailsViewModel.showTabs] is true.
 */
internal fun ContentDetailTabContentItem(
    viewModel: IContentDetailsViewModel,
    scopeRef: Ref.ObjectRef<LazyListScope?>,
    pagerState: PagerState,
): @Composable LazyItemScope.() -> Unit = lazyItemScope@ {
    if (viewModel.showTabs) {
        // scopeRef.element must be set before this composes, since a null throws here. The casts
        // also throw if the view model lacks IContentDetailTabProvider or ICollapsableHeader.
        ContentDetailTabContent(
            viewModel,
            (viewModel as IContentDetailTabProvider),
            (viewModel as ICollapsableHeader),
            viewModel.contentTabs,
            pagerState,
            scopeRef.element!!,
        )
    }
}
