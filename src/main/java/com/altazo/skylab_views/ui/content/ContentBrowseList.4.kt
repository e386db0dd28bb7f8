package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.paging.feed.FeedSourceItem
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.skylab_views.ui.lists.ShowVerticalContentCard
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

@Composable
fun AlternatingBackground(
    item: ContentDetailRowContent,
    content: @Composable () -> Unit
) {
    // A negative inListIndex always falls to the odd colour, so rows without a list position get
    // colour 1.
    val backgroundColor = if (item.inListIndex >= 0 && item.inListIndex % 2 == 0) {
        // Even index row
        LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
    } else {
        // Odd index row
        LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = backgroundColor
    ) {
        content()
    }
}

/**
 * Add List Vertical Item
 *
 * @param viewModel the content browse view model
 * @param item the category row whose items are listed
 * @param index the position of the row in the outer list
 */
private fun LazyListScope.VerticalContentList(viewModel: BaseContentBrowseViewModel, item: ContentDetailRowContent, index: Int) {

    // Store the lazy list state
    item {
        // The list state is created once per row and stored on the item, so scroll position
        // survives recomposition and the row scrolling out of view; only the first composition
        // sets it.
        if (item.isLazyListStateInitialized().not()) {
            item.setLazyListState(rememberLazyListState())
        }
    }

    Modifier.fillMaxWidth()

    if (hasItems(item.lazyPagingItemCount)) {


        // Items still null while paging loads render nothing but the spacer, which keeps the slot
        // count equal to lazyPagingItemCount.
        items(item.lazyPagingItemCount) {
            val contentItem = item.lazyPagingItems[it]
            if (null != contentItem) {
                // The index key combines item and row positions, for example item 3 in row 2 gives
                // "x3y2", so cards in different rows never share a key.
                ShowVerticalContentCard(
                    sourceItem = contentItem,
                    index = "x${it}y${index}",
                    navigationSettings = viewModel.navigationSettings,
                    sourceRepositories = (viewModel as ISourceRepositories),
                    activityRouter = (viewModel as IDisplayContent),
                    loggedInUserProvider = viewModel.loggedInUserProvider!!,
                    activityEditable = (viewModel as IActivityEditable),
                    hardcodedCategoryResponse = item.category,
                    isPreviewActivity = viewModel.shouldShowStackOnClick,
                    shortView = viewModel.section == Section.Posts && if ((contentItem as? FeedSourceItem)?.activity?.isStackedActivity() == true || viewModel.isStackedEnabled().first) {
                        true
                    } else !viewModel.isStackedEnabled().first && !viewModel.seeAllKey.isNullOrBlank(),
                )
                // The ad is placed after its item inside the same lazy slot, so ads add no entries
                // to the outer list.
                AdUtility.insertAd(
                    itemIndex = it,
                    feedFrequency = item.category.ads_frequency,
                    lazyPagingItems = (item as ILazyPagingItems),
                    adContent = { adContent(index = index, itemIndex = it, item = item, viewModel = viewModel) }
                )
            }
            // adding small spacing between items
            Spacer(Modifier.height(8.dp))

        }
        // This runs in LazyListScope, not inside a composable slot, so it runs each time the list
        // content is rebuilt.
        item.defaultLoadStateListener()

    }

    // The visibility check runs even when the row has no items.
    CheckItemVisibility(
        viewModel = (viewModel as IDisplayVerticalListOfContentLists),
        item = item
    )


}
