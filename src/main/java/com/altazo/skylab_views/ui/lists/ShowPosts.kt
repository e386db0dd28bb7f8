package com.altazo.skylab_views.ui.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.feed.FeedSourceItem
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.ui.card.PostCardCell
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable

/**
 * The posts tab of a content detail: a vertical list of post cards, capped in height to the space
 * under the tab row, with ads inserted at the row category's frequency.
 */
@Composable
fun ShowPosts(
    viewModelRowContent: IFeedNavigable,
    rowContent: ContentDetailRowContent,
    dataViewModel: IDisplayContent,
    collapsableHeader: ICollapsableHeader,
    lazyPagingItems: LazyPagingItems<ISourceItem>,
    lazyListState: LazyListState,
    pagerIndex: Int,
    feedViewModel: IUsesFeedRepositories,
    loggedInUserProvider: ILoggedInUserProvider,
    activityEditable: IActivityEditable,
    shouldShowStackOnClick: Boolean
) {
    if (lazyPagingItems.itemCount.hasItems()) {
        // The list fits under the tabs: the header's maximum height less the tab row's height.
        val maxHeight = with(LocalDensity.current) { collapsableHeader.maximumConstraints.maxHeight.toDp() } - collapsableHeader.getCollapsable("Tabs").collapsableHeight
        var retried by remember { mutableStateOf(false) }

        LazyColumn(
            modifier = Modifier.heightIn(max = maxHeight),
            state = lazyListState,
            contentPadding = PaddingValues(5.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(lazyPagingItems.itemCount) { index ->
                lazyPagingItems[index]?.let { item ->
                    if (item.isAd) {
                        AdCardCell(
                            key = "x${index}y${pagerIndex}",
                            adNavigationSettings = viewModelRowContent.navigationSettings,
                            adId = item.ad_mission_id,
                            adType = item.ad_type,
                            adRepository = feedViewModel.adRepository!!,
                            analytic = Analytic(category = Category.Usage, type = Type.RowAd, action = Action.Clicked, section = dataViewModel.section)
                        )
                    } else if (item is FeedSourceItem && item.activity.isValid) {
                        PostCardCell(
                            activityNavigationSettings = viewModelRowContent.navigationSettings,
                            activity = item.activity,
                            activityRepository = feedViewModel.activityRepository!!,
                            loggedInUserProvider = loggedInUserProvider,
                            contentDisplay = dataViewModel,
                            editable = activityEditable,
                            response = rowContent.category,
                            shouldShowStackOnClick = shouldShowStackOnClick,
                            shouldShowCtaButton = true,
                            fromStackedSearch = false
                        )
                    }
                }

                AdUtility.insertAd(
                    itemIndex = index,
                    adFrequency = rowContent.category.ads_frequency,
                    lazyPagingItems = rowContent,
                    adContent = {
                        LogCat.i("Inserting Ads", "Inserting ad into Row $pagerIndex after item index: ${index + 1}")
                        AdUtility.showContentAdCard(
                            adKey = "x${index}y${pagerIndex}a",
                            navigationSettings = viewModelRowContent.navigationSettings,
                            missionId = rowContent.category.ads_mission_id,
                            adType = rowContent.category.ad_type,
                            adRepository = feedViewModel.adRepository!!,
                            section = dataViewModel.section,
                            size = rowContent.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds()
                        )
                    }
                )
            }

            // A failed refresh or append is retried once, until a load succeeds again.
            when {
                retried -> if (lazyPagingItems.loadState.refresh is LoadState.NotLoading && lazyPagingItems.loadState.append is LoadState.NotLoading) retried = false
                lazyPagingItems.loadState.refresh is LoadState.Error -> { retried = true; lazyPagingItems.retry() }
                lazyPagingItems.loadState.append is LoadState.Error -> { retried = true; lazyPagingItems.retry() }
            }
        }
    }
}
