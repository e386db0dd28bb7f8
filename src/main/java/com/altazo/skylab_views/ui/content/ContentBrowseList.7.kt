package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.utility.CommonHeaderTextWithUnderscore
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

@Composable
private fun TestContentList(
    viewModel: BaseContentBrowseViewModel,
    content: ContentDetailRowContent,
    contentIndex: Int,
    contentLazyColumnBackgroundColor: Color
) {
    // The state is created once and kept on the row, so scroll position survives recomposition;
    // rememberLazyListState must be called from composable code, which is why this is done here.
    if (!content.isLazyListStateInitialized) {
        content.lazyListState = rememberLazyListState()
    }
    Modifier.fillMaxWidth()
    Column {
        val lazyFeedItems: ILazyPagingItems<ISourceItem> =
            content as ILazyPagingItems<ISourceItem>
        ShowContentHeader(
            viewModel = viewModel,
            lazyFeedItems = lazyFeedItems,
            browseRowContent = content
        )
        ShowContent(
            lazyColumnBackgroundColor = contentLazyColumnBackgroundColor,
            displayVerticalListOfContentLists = viewModel as IDisplayVerticalListOfContentLists,
            displayContent = viewModel as IDisplayContent,
            suppliesAdditionalAssets = viewModel as ISuppliesAdditionalAssets,
            stringResourceProvider = viewModel.stringResourceProvider!!,
            loggedInUserProvider = viewModel.loggedInUserProvider!!,
            lazyFeedItems = lazyFeedItems,
            lazyListState = content.lazyListState,
            contentIndex = contentIndex,
            displayLocation = IDisplayLocation.DisplayLocation.Browse,
            browseRowContent = content
        )
        // Called on every recomposition of this row, after the header and content are emitted.
        content.defaultLoadStateListener()
    }
    // Runs outside the Column, once per composition of the row.
    CheckItemVisibility(viewModel as IDisplayVerticalListOfContentLists, content)
}

// Assigns each row its index in the list; paging rows without items get -1.
fun indexItemsInList(viewModel: BaseContentBrowseViewModel, contentList: List<ContentDetailRowContent>) {
    var index = 0
    contentList.forEach { item ->
        if (!item.isAd && !item.isExplore && !item.isActionsDashboard && !item.isUniversalMore) {
            if (item != null && item.isLazyPagingItemsInitialized) {
                if (hasItems(item.lazyPagingItemCount)) {
                    item.setInListIndex(index)
                    index += 1
                } else {
                    item.setInListIndex(-1)
                }
            } else {
                item?.setInListIndex(-1)
            }
        } else {
            // Even if the item was filtered, set the index to keep them paired up.
            item.setInListIndex(index)
            // Filtered rows still consume an index so indices stay paired with positions in
            // contentList; e.g. [ad, feed with items, empty feed, feed] gives 0, 1, -1, 2.
            index += 1
        }
    }
    // The indices were just rebuilt, so the visibility-changed flag is cleared after every row has
    // been visited.
    viewModel.setListVisibilityChanged(false)
}

@Composable
fun ShowQuizListInternal(viewModel: BaseContentBrowseViewModel) {
    // The list state lives on the view model so the quiz list keeps its scroll position across
    // recompositions.
    if (!viewModel.isLazyListStateInitialized) {
        viewModel.lazyListState = rememberLazyListState()
    }
    val packInfo = viewModel.packs.collectAsLazyPagingItems()
    val defaultRowHeight: Dp = Constants.CARD_CELL_HEIGHT
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        state = viewModel.lazyListState,
        contentPadding = PaddingValues(
            top = 5.dp,
            bottom = defaultRowHeight + 5.dp
        )
    ) {
        // Only the first content row is shown, always at index 0; an empty contentList shows packs
        // only.
        val currItem = viewModel.contentList.firstOrNull()
        currItem?.let {
            item {
                TestContentList(
                    viewModel = viewModel,
                    content = it,
                    contentIndex = 0,
                    contentLazyColumnBackgroundColor = Color.Transparent
                )
            }
        }
        items(count = packInfo.itemCount) { idx ->
            val quiz = packInfo[idx]
            // Paging returns null for placeholders that are not loaded yet; those slots render
            // nothing.
            quiz?.let {
                ShowQuizHeader(viewModel = viewModel, quiz = it)
            }
        }
    }
}

@Composable
fun ShowQuizHeader(
    viewModel: BaseContentBrowseViewModel,
    quiz: PackSourceItem
) {
    Row {
        // Headers are hidden entirely when showRowHeaders is false, leaving an empty Row.
        if (viewModel.showRowHeaders) {
            CommonHeaderTextWithUnderscore(headerText = quiz.content.packResponse.name.uppercase())
        }
    }
}
