/*
 * Lazy-list item that shows the offer detail tab pager only while viewModel.showTabs is true, and
 * shows nothing otherwise. It passes the view model to SkylabOfferDetailTabsHorizontalPager twice,
 * once as itself and once cast to ICollapsableHeader. It also passes the tabs, the pager state and
 * the enclosing LazyListScope. The cast throws ClassCastException if the view model does not
 * implement that interface.
 */
package com.altazo.skylab_views.ui.offer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.views.ui.offer.BaseOfferDetailViewModel
import com.altazo.views.ui.offer.OfferDetailTabType
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

@Composable
fun LazyItemScope.OfferDetailPagerItem(viewModel: BaseOfferDetailViewModel, columnScope: ColumnScope,
                                       tabs:List<OfferDetailTabType>, pagerState: PagerState,
                                       lazyScope: LazyListScope
){
    if(viewModel.showTabs) {
        SkylabOfferDetailTabsHorizontalPager(
            modifier = with(columnScope) {
                // align is only available with a ColumnScope receiver, which LazyItemScope does
                // not give, so the caller's column scope is borrowed to build the modifier.
                Modifier
                    .align(Alignment.CenterHorizontally)
            }.padding(horizontal = 20.dp),
            viewModel = viewModel,
            collapsableHeader = viewModel as ICollapsableHeader,
            tabs = tabs,
            pagerState = pagerState,
            lazyListScope = lazyScope
        )
    }
}
