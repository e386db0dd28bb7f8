package com.altazo.skylab_views.ui.offer

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

import com.altazo.views.ui.offer.BaseOfferDetailViewModel
import com.altazo.views.ui.offer.OfferDetailTabType
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

/**
 * The offer's tab pager as a list item ([OfferDetailPagerItem]) in a column of its own.
 */
@Composable
internal fun LazyItemScope.OfferDetailTabsPagerItem(
    viewModel: BaseOfferDetailViewModel,
    content: Any?,
    tabs: List<OfferDetailTabType>,
    pagerState: PagerState,
    lazyScope: LazyListScope
) {
    Column {
        this@OfferDetailTabsPagerItem.OfferDetailPagerItem(viewModel, this, tabs, pagerState, lazyScope)
    }
}

/**
 * The About page of the offer pager: description and fine print
 * ([SkylabOfferDetailTabsPagerContent] for the About tab).
 */
@Composable
internal fun PagerScope.SkylabOfferDetailAboutTabboardContents(
    modifier: Modifier,
    tabPosition: Int,
    viewModel: BaseOfferDetailViewModel,
    context: Context,
    density: Density
) {
    SkylabOfferDetailTabsPagerContent(
        density,
        listOf(OfferDetailTabType.About),
        modifier,
        viewModel as ICollapsableHeader,
        viewModel,
        context
    ).invoke(this, 0)
}
