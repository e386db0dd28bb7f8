/*
 * Draws marketplace search as a full-size vertical list with one item per content row. State is
 * kept on holder objects rather than in the composable. The outer list state lives on
 * lazyListState, and each row keeps its own list state and paging items. Once set, these values
 * carry over to later compositions.
 */
package com.altazo.views.ui.marketplace.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.ui.utility.IDisplayLocation.DisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.content.ShowContent
import com.altazo.views.ui.content.ShowContentHeader

@Composable public fun MarketplaceSearchListView(
  viewModel: BaseMarketplaceSearchViewModel,
  lazyListState: ILazyListState,
  contentList: List<ContentDetailRowContent>,
) {
  // Creates the outer state only while the holder has none, so later compositions reuse the stored
  // state and its scroll position.
  if (!lazyListState.isLazyListStateInitialized()) {
    lazyListState.lazyListState = rememberLazyListState()
  }
  LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState.lazyListState, contentPadding
      = PaddingValues(top = 5.dp, bottom = 5.dp)) {
    // Items carry no key, so rows are identified by their position in contentList.
    contentList.forEachIndexed { index, row ->
      item {
        if (!row.isLazyListStateInitialized()) {
          row.lazyListState = rememberLazyListState()
        }
        // Paging items are collected again only when the row reports that it needs it; otherwise
        // the stored items are reused.
        if (row.doesLazyPagingNeedRecollected()) {
          row.lazyPagingItems = row.content.collectAsLazyPagingItems()
        }
        // The row is passed twice because it is also the ILazyPagingItems<ISourceItem> that the
        // content reads from.
        ShowRow(viewModel, row, row, index)
      }
    }
  }
}

@Composable private fun ShowRow(
  model: BaseMarketplaceSearchViewModel,
  content: ContentDetailRowContent,
  items: ILazyPagingItems<ISourceItem>,
  index: Int,
) {
  ShowContentHeader(model, content, content)
  // The view model fills both view-model roles and supplies both providers, and the display
  // location is always Marketplace.
  ShowContent(
      viewModel = model,
      viewModelContentDisplay = model,
      stringResourceProvider = model.stringResourceProvider,
      loggedInUserProvider = model.loggedInUserProvider,
      lazyFeedItems = items,
      rowLazyListState = content.lazyListState,
      index = index,
      displayLocation = DisplayLocation.Marketplace,
      section = content,
  )
}
