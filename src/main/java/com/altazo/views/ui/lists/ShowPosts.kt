/*
 * Renders one row's paged feed as a height-capped vertical list that mixes ad cards, post cards
 * and extra content ads between items. Each loaded item is cast to FeedSourceItem and routed by
 * its ad flag: ad entries go to AdCardCell with the ad repository, and valid activities go to
 * PostCardCell with the activity repository. After every index, AdUtility.insertAd is given the
 * section's ad frequency and may emit a category-configured ad. The caller's lazy list state and
 * row index tie the list to its row. A remembered flag limits automatic retries of failed paging
 * loads.
 */
package com.altazo.views.ui.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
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
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.card.PostCardCell
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable

@Composable
internal fun ShowPosts(viewModel : IFeedNavigable,
                       section : ContentDetailRowContent,
                       viewModelRepositories: IUsesFeedRepositories,
                       collapsableHeader : ICollapsableHeader,
                       lazyPagedItems : LazyPagingItems<ISourceItem>,
                       rowLazyListState : LazyListState,
                       rowIndex : Int,
                       contentDisplay : IDisplayContent,
                       loggedInUserProvider : ILoggedInUserProvider,
                       mainViewModel: IActivityEditable
) {
    // Nothing at all is composed, not even the list or its retry handling, unless hasItems accepts
    // the current item count.
    if (hasItems(lazyPagedItems.itemCount)) {
        // Converts the header's maximum height from pixels to dp and subtracts the height of the
        // collapsable named "Tabs". For example, 2000 px at density 2.5 gives 800 dp, and with 48
        // dp of tabs the cap is 752 dp.
        val maxHeight = with(LocalDensity.current) {
            collapsableHeader.maximumConstraints.maxHeight.toDp() - collapsableHeader.getCollapsable("Tabs").collapsableHeight
        }
        // Survives recompositions, so a failed load is retried only once rather than on every
        // pass.
        var retried by remember { mutableStateOf(false) }

        LazyColumn(
            modifier = Modifier
                .heightIn(max = maxHeight),
            state = rowLazyListState,
            contentPadding = PaddingValues(
                if (lazyPagedItems.itemCount > 0) {
                    5.dp
                } else {
                    0.dp
                }
            ),
            verticalArrangement = Arrangement.spacedBy(
                8.dp
            ),
        ) {
            // Reading lazyPagedItems[index] also lets Paging know which positions are shown, which
            // drives page loading. A null placeholder draws no card, but insertAd below still runs
            // for that index.
            items(lazyPagedItems.itemCount) { index ->
                lazyPagedItems[index]?.let { content ->
                    if ((content as FeedSourceItem).isAd) {
                        // Every item must be a FeedSourceItem or the cast above throws. An ad item
                        // also needs a non-null adRepository, or the !! throws.
                        val adRepository = viewModelRepositories.adRepository!!
                        AdCardCell(
                            key = "x${index}y${rowIndex}",
                            adNavigationSettings = viewModel.navigationSettings,
                            adId = content.ad_mission_id,
                            adType = content.ad_type,
                            adRepository = adRepository,
                            analytic = Analytic(
                                category = Category.Usage,
                                type = Type.RowAd,
                                action = Action.Clicked,
                                section = contentDisplay.section
                            )
                        )
                    } else {
                        // An activity that is not valid takes its slot but draws nothing.
                        if (content.activity.isValid) {
                            val activityRepository = viewModelRepositories.activityRepository!!
                            PostCardCell(
                                activityNavigationSettings = viewModel.navigationSettings,
                                activity = content.activity,
                                activityRepository = activityRepository,
                                loggedInUserProvider = loggedInUserProvider,
                                contentDisplay = contentDisplay,
                                editable = mainViewModel
                            )
                        }
                    }
                }

                // Whether the trailing lambda runs for this index is left to insertAd, which gets
                // the index, the category's ad frequency and the section. With
                // allowAdsAtEndOfPagination set to false, the end of the paged data is ruled out
                // as a place for an ad.
                AdUtility.insertAd(
                    itemIndex = index,
                    adFrequency = section.category.ads_frequency,
                    lazyPagingItems = section,
                    allowAdsAtEndOfPagination = false
                ) {
                    // The log gives the one-based position, so index 4 is reported as "after item
                    // index: 5".
                    LogCat.i(
                        "Inserting Ads",
                        "Inserting ad into Row $rowIndex after item index: ${index + 1}"
                    )

                    // The key combines item index and row index, so ad cards in different rows
                    // never share a key; the "a" keeps it apart from the key of an inline ad item
                    // at the same index and row. The layout size comes from the category config
                    // when present, otherwise from the content-ad default.
                    AdUtility.showContentAdCard(
                        adKey = "x${index}y${rowIndex}a",
                        navigationSettings = viewModel.navigationSettings,
                        missionId = section.category
                            .ads_mission_id,
                        adType = section.category.ad_type,
                        adRepository = viewModelRepositories.adRepository!!,
                        section = contentDisplay.section,
                        size = section.category.layoutConfig?.size
                            ?: ExploreWidgetButtonSize.forContentAds()
                    )
                }
            }

            // Runs on every recomposition of the list body; a failed refresh or append is retried
            // once, until a load succeeds again.
            lazyPagedItems.apply {
                // The branches are checked in order and only the first match runs. Because both
                // Loading cases come first, nothing is retried while a load is still running.
                when {
                    loadState.refresh is LoadState.Loading -> {
                        // You can add modifier to manage load state when first time response page is loading
                    }

                    loadState.append is LoadState.Loading -> {
                        // You can add modifier to manage load state when next response page is loading
                    }

                    // While a retry is outstanding, further errors land here and are not retried
                    // again. The flag clears only when refresh and append are both NotLoading. For
                    // example, refresh fails, sets the flag and retries; if it fails again, this
                    // branch matches and the list waits.
                    retried -> if (loadState.refresh is LoadState.NotLoading && loadState.append is LoadState.NotLoading) retried = false

                    // A refresh error is checked before an append error, so when both have failed
                    // only the refresh branch sets the flag and calls retry().
                    loadState.refresh is LoadState.Error -> {
                        // You can use modifier to show error message
                        retried = true
                        // retry() asks Paging to repeat the loads that failed.
                        retry()
                    }

                    // Reached only when refresh is not in error, so a failed next page is retried
                    // on its own.
                    loadState.append is LoadState.Error -> {
                        // You can use modifier to show error message
                        retried = true
                        retry()
                    }
                }
            }
        }
    }
}
