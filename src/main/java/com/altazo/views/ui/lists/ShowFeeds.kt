/*
 * Renders one horizontal row of paged feed items. For each item it shows an ad cell, an activity
 * card or an empty box, and then lets AdUtility.insertAd decide whether an extra content ad
 * follows that item. The LazyRow reads its item count and load state from lazyFeedItems. A
 * remembered retried flag, kept across recompositions, limits automatic recovery: a failed refresh
 * or append gets one retry, and the flag clears only once both loads settle into NotLoading.
 */
package com.altazo.views.ui.lists

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.feed.FeedSourceItem
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.card.ActivityCardCell
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable

@Composable
fun ShowFeeds(
    viewModel: IFeedNavigable,
    section: ContentDetailRowContent,
    viewModelRepositories: IUsesFeedRepositories,
    loggedInUserProvider: ILoggedInUserProvider,
    lazyFeedItems: LazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState,
    rowIndex: Int,
    contentDisplay: IDisplayContent
) {
    // Kept while this composable stays in composition; it is what stops repeated retry calls on
    // every rebuild of the row content.
    var retried by remember { mutableStateOf(false) }
    // An empty row gets no padding and no minimum height, so it takes no space. With any items,
    // each edge gets 5.dp and the row is at least CARD_CELL_HEIGHT tall.
    LazyRow(
        state = rowLazyListState,
        contentPadding = PaddingValues(if (lazyFeedItems.itemCount > 0) 5.dp else 0.dp),
        modifier = Modifier.fillMaxSize().defaultMinSize(
            minHeight = if (lazyFeedItems.itemCount > 0) Constants.CARD_CELL_HEIGHT else 0.dp
        ),
    ) {
        // Reading an item by index is how Paging learns which positions are visible, which can
        // start further page loads. A null item, one not loaded yet, leaves its slot empty.
        items(lazyFeedItems.itemCount) { itemIndex ->
            val item = lazyFeedItems[itemIndex] ?: return@items
            // Every item in this list must be a FeedSourceItem; any other ISourceItem makes this
            // cast throw.
            val listItem = (item as FeedSourceItem)
            when {
                // The ad check comes first, so an item flagged as an ad shows as an ad even when
                // its activity is valid.
                listItem.isAd -> {
                    // The key combines item and row, so item 4 in row 2 gives "x4y2" and keys
                    // differ across rows; the inserted ad below appends "a" so it never shares
                    // this key.
                    val adKey = "x${itemIndex}y${rowIndex}"
                    AdCardCell(
                        key = adKey,
                        adNavigationSettings = viewModel.navigationSettings,
                        adId = listItem.ad_mission_id,
                        adType = listItem.ad_type,
                        adRepository = viewModelRepositories.adRepository!!,
                        analytic = Analytic(
                            category = Category.Usage,
                            section = contentDisplay.section,
                            type = Type.RowAd,
                            action = Action.Clicked
                        )
                    )
                }
                listItem.activity.isValid -> {
                    ActivityCardCell(activityNavigationSettings = viewModel.navigationSettings,
                        activity = listItem.activity,
                        activityRepository = viewModelRepositories.activityRepository!!,
                        loggedInUserProvider = loggedInUserProvider,
                        contentDisplay = contentDisplay,
                        editable = null,
                        optionalCoverAssetUrls = contentDisplay.optionalActivityCoverImages)
                }
                else -> {
                    // Empty placeholder for items that are neither ads nor valid activities.
                    Box(modifier = Modifier.padding())
                }
            }
            // Runs after every item, whichever branch rendered it. insertAd gets the index and the
            // category's ads_frequency to decide whether adContent appears; ads are not allowed at
            // the end of pagination.
            AdUtility.insertAd(itemIndex = itemIndex,
                adFrequency = section.category.ads_frequency,
                lazyPagingItems = section,
                allowAdsAtEndOfPagination = false,
                adContent = {
                    LogCat.i("Inserting Ads", "Inserting ad into Row ${rowIndex} after item index: ${itemIndex + 1}")
                    val adKey = "x${itemIndex}y${rowIndex}a"
                    AdUtility.showContentAdCard(
                        adKey = adKey,
                        navigationSettings = viewModel.navigationSettings,
                        missionId = section.category.ads_mission_id,
                        adType = section.category.ad_type,
                        adRepository = viewModelRepositories.adRepository!!,
                        section = contentDisplay.section,
                        size = section.category.layoutConfig?.size  ?: ExploreWidgetButtonSize.forOldContentAds()
                    )
                }
            )
        }
        // This check runs each time the row's content is rebuilt; a failed load is retried once,
        // until a load succeeds again.
        if (lazyFeedItems.loadState.refresh is LoadState.Loading ||
            lazyFeedItems.loadState.append is LoadState.Loading
        ) {
            // Nothing to do while a load is in progress.
        } else if (retried) {
            // The flag clears only when both loads are NotLoading. A retry that fails again while
            // the flag is set gets no second retry until a later successful load resets it.
            if (lazyFeedItems.loadState.refresh is LoadState.NotLoading && lazyFeedItems.loadState.append is LoadState.NotLoading) retried = false
        } else if (lazyFeedItems.loadState.refresh is LoadState.Error) {
            // Failed loads are retried automatically instead of showing an error.
            retried = true
            // The flag is set before retry(), so the next rebuild, seeing Loading or a repeated
            // Error, does not retry again.
            lazyFeedItems.retry()
        } else if (lazyFeedItems.loadState.append is LoadState.Error) {
            // Append errors get the same single retry. Refresh is checked first, so when both fail
            // only one retry call is made.
            retried = true
            lazyFeedItems.retry()
        }
    }
}
