/*
 * Lazy-list item that, while viewModel.showTabs is true, draws the offer detail tab row and then a
 * 3dp spacer. When the flag is false it draws nothing, and the spacer is skipped too. The view
 * model reaches SkylabOfferDetailTabView under two casts, IOfferDetailTabProvider and
 * ICollapsableHeader, along with the tab list and the pager state.
 */
package com.altazo.skylab_views.ui.offer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.views.ui.offer.BaseOfferDetailViewModel
import com.altazo.views.ui.offer.OfferDetailTabType
import com.altazo.views.ui.offer.interfaces.IOfferDetailTabProvider
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

@Composable
fun LazyItemScope.OfferDetailTabsItem(
    viewModel: BaseOfferDetailViewModel,
    columnScope: ColumnScope,
    tabs: List<OfferDetailTabType>,
    pagerState: PagerState,

    )
{
    if(viewModel.showTabs){
        // Each cast throws ClassCastException unless the view model implements that interface.
        SkylabOfferDetailTabView(
            modifier = with(columnScope) {
                // align exists only on ColumnScope, so the caller's column scope supplies it to
                // this item.
                Modifier
                    .align(Alignment.CenterHorizontally)
            }.padding(horizontal = 20.dp),
            tabs = tabs,
            viewModel = viewModel as IOfferDetailTabProvider,
            collapsableHeader = viewModel as ICollapsableHeader,
            pagerState = pagerState,
        )

        // Add vertical spacing between tabs and content
        Spacer(modifier = Modifier.height(3.dp))
    }
}
