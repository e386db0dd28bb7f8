package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.hasItems

// Lazily sets up the list state and paging items of the topic list section, then shows it.
@Composable
fun topicListItems(
    viewModel: BaseTopicDetailViewModel,
    paddingValues: PaddingValues
) {
    // Nothing is shown while the view model has no topic list section.
    viewModel.topicListItems?.let { topicListItems ->
        if (!topicListItems.isLazyListStateInitialized()) {
            // The state is stored on the section so it is only created once and later compositions
            // reuse the same scroll position.
            topicListItems.lazyListState = rememberLazyListState()
        }
        if (!topicListItems.isLazyPagingItemsInitialized()) {
            // Collecting only once keeps a single LazyPagingItems per section instead of starting
            // a new collection on each recomposition.
            topicListItems.lazyPagingItems = topicListItems.topicCategories.collectAsLazyPagingItems()
        }
        showTopicList(
            viewModel,
            topicListItems,
            viewModel as ICollapsableHeader,
            topicListItems.lazyPagingItems,
            topicListItems.lazyListState
        )
    }
}
@Composable
fun showTopicList(
    viewModel: BaseTopicDetailViewModel,
    section: ContentDetailRowContent,
    collapsableHeader: ICollapsableHeader,
    lazyPagingItems: LazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState
) {
    // With no loaded items the list is skipped entirely, so the padding below is always 5.dp when
    // reached.
    if (hasItems(lazyPagingItems.itemCount)) {
        with(LocalDensity.current) {
            LazyColumn(
                // The list may not grow past the header's maximum height minus the tabs' height.
                modifier = Modifier.heightIn(
                    max = (collapsableHeader.maximumConstraints.maxHeight.dp -
                        collapsableHeader.getCollapsable("Tabs").collapsableHeight)
                ),
                state = rowLazyListState,
                contentPadding = PaddingValues(if (lazyPagingItems.itemCount > 0) 5.dp else 0.dp)
            ) {
                // Each row is drawn by showTopicListRow1 from the whole paging list; the row index
                // from items is not passed on.
                items(lazyPagingItems.itemCount) {
                    showTopicListRow1(lazyPagingItems, section, viewModel)
                }
            }
        }
    }
}

/**
 * Same layout as the paging overload, for a list that is already fully loaded.
 */
@Composable
fun showTopicList(
    viewModel: BaseTopicDetailViewModel,
    section: ContentDetailRowContent,
    collapsableHeader: ICollapsableHeader,
    lazyPagingItems: List<ISourceItem>,
    rowLazyListState: LazyListState
) {
    if (hasItems(lazyPagingItems.size)) {
        with(LocalDensity.current) {
            LazyColumn(
                // The list may not grow past the header's maximum height minus the tabs' height.
                modifier = Modifier.heightIn(
                    max = (collapsableHeader.maximumConstraints.maxHeight.dp -
                        collapsableHeader.getCollapsable("Tabs").collapsableHeight)
                ),
                state = rowLazyListState,
                contentPadding = PaddingValues(if (lazyPagingItems.size > 0) 5.dp else 0.dp)
            ) {
                // Each row is drawn by showTopicListRow3 from the whole list; the row index from
                // items is not passed on.
                items(lazyPagingItems.size) {
                    showTopicListRow3(lazyPagingItems, section, viewModel)
                }
            }
        }
    }
}
