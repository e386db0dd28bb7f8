/*
 * Turns one content row into grid items, choosing the first match among a valid ad, explore tiles,
 * a universal more widget, or a list of paged content cards. The first three shapes fill a single
 * full-width cell. The list shape adds an invisible state cell, then a full-width header, then one
 * cell per paged item, with ad cells inserted after items that AdUtility picks. Settings,
 * repositories and providers come from BaseContentBrowseViewModel, and the row itself carries its
 * paging data, list state and category ad settings. After any list row, CheckItemVisibility may
 * raise the view model's listVisibilityChanged flag.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpSize
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.UniversalExplore
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.ui.lists.ShowContentCard
import com.altazo.views.ui.ad.AdCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetView
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetViewModel
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

// Lays out one content row as an ad, explore tiles, a universal more widget,
// or a vertical list of content cards.
fun LazyGridScope.ShowAlternatingGridSection(
    viewModel: BaseContentBrowseViewModel,
    item: ContentDetailRowContent,
    index: Int
) {
    // A row flagged as an ad that fails isValidAd is not dropped. It falls through to the explore,
    // universal more and list checks like any other row.
    if (item.isAd && item.isValidAd) {
        item(
            span = {
                GridItemSpan(maxLineSpan)
            }
        ) {
            // The !! calls throw if the row has no ad or the view model has no adRepository. The
            // first row (index 0) is tagged as a header ad and every later row as an overall ad.
            AdCell(
                modifier = Modifier.padding(horizontal = 0.dp),
                key = "y$index",
                adNavigationSettings = viewModel.navigationSettings,
                adId = item.ad!!.ads_mission_id,
                adType = item.ad!!.ad_type,
                adSize = item.ad!!.ad_size,
                adRepository = viewModel.adRepository!!,
                analytic = Analytic(
                    Category.Usage,
                    viewModel.section,
                    type = if (index == 0) Type.HeaderAd else Type.OverallAd,
                    action = Action.Clicked
                )
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
    } else
        if (item.isExplore) {
            // The sizes are read while the grid is being built, outside the item lambda, and are
            // used as dp one to one, so 80 and 40 give DpSize(80.dp, 40.dp).
            val widthPoints = viewModel.exploreOptions.exploreWidgetButtonSizes.widthPoints
            val heightPoints = viewModel.exploreOptions.exploreWidgetButtonSizes.heightPoints
            item(
                span = {
                    GridItemSpan(maxLineSpan)
                }
            ) {
                UniversalExplore(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 15.dp, vertical = 10.dp),
                    modifier2 = Modifier,
                    buttonSize = DpSize(widthPoints.dp, heightPoints.dp),
                    innerPadding = PaddingValues(vertical = 15.dp),
                    viewModel = viewModel,
                    content = item,
                    onClickExplore = { url ->
                        if (url.isNotEmpty()) {
                            // Empty URLs are ignored. A non-empty URL opens in the internal
                            // browser on the view model's scope.
                            viewModel.navigationSettings.toInternalBrowser(viewModel.scope, url, true)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(5.dp))
            }
        } else
            if (item.isUniversalMore) {
                item(
                    span = {
                        GridItemSpan(maxLineSpan)
                    }
                ) {
                    // The fields of this hilt view model are set again on every recomposition of
                    // this cell, so they always follow the current row.
                    val vm: UniversalMoreWidgetViewModel = hiltViewModel()
                    vm.navigationSettings = viewModel.navigationSettings
                    vm.title = item.universalMoreWidgetOrder?.title
                    // Keeps only active options. Every kept entry has the same active value, so
                    // the stable sortedBy leaves them in their original order. If any link in the
                    // null chain is missing, the result is an empty list.
                    vm.moreOptions = item.moreWidgetOrderItem?.items?.filter {
                        it.active
                    }?.sortedBy { it.active } ?: emptyList()
                    vm.exploreWidgetButtonSize = item.exploreWidgetButtonSize
                    UniversalMoreWidgetView(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 15.dp, vertical = 5.dp),
                        viewModel = vm
                    )
                }
            } else {
                // This cell draws nothing. It exists so that rememberLazyListState runs inside
                // composition, where it stores a list state on the row only while none is set.
                item {
                    if (!item.isLazyListStateInitialized()) {
                        item.lazyListState = rememberLazyListState()
                    }
                }

                // When the count shows no items, the row emits only the state cell above and then
                // goes straight to the visibility check.
                if (item.lazyPagingItemCount.hasItems()) {
                    LogCat.w(
                        "ShowAlternatingVerticalRow",
                        "Vertical row for ${item.headerTitle} has ${item.lazyPagingItemCount} item"
                    )

                    item(
                        span = {
                            GridItemSpan(maxLineSpan)
                        }
                    ) {
                        ShowContentHeader(
                            viewModel = viewModel,
                            lazyFeedItems = item,
                            browseRowContent = item
                        )
                    }

                    (0 until item.lazyPagingItemCount).forEach { idx ->
                        item(

                        ) {
                            val rowColor = if (item.inListIndex >= 0 && item.inListIndex.mod(2) == 0) {
                                    LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
                                } else {
                                    LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
                                }
                            // An even inListIndex swaps the two theme colours. With index 2 the
                            // card gets colour 1, while index 3 or a negative index gives colour
                            // 2.
                            val cardColor = if (item.inListIndex >= 0 && item.inListIndex.mod(2) == 0) {
                                    LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
                                } else {
                                    LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
                                }
                            // The count was read when the cells were queued and may be out of date
                            // when this cell composes. So the count is checked again, and any
                            // throw while indexing becomes null, which skips the card instead of
                            // crashing.
                            val lazyPagingItem: ISourceItem? = try {
                                if (item.lazyPagingItemCount.hasItems()) {
                                    item.lazyPagingItems[idx]
                                } else {
                                    null
                                }
                            } catch (t: Throwable) {
                                LogCat.e(
                                    "ShowAlternatingVerticalRow",
                                    "Paging items HAD a count, now empty",
                                    t
                                )
                                null
                            }
                            // The ad mission id joins the item and row indices. For example, item
                            // 3 in row 2 gives "x3y2", the same key used by an ad inserted after
                            // that item.
                            lazyPagingItem?.let { sourceItem ->
                                ShowContentCard(
                                    cardBackgroundColor = cardColor,
                                    section = item,
                                    sourceItem = sourceItem,
                                    adMissionId = "x$idx" + "y$index",
                                    navigationSettings = viewModel.navigationSettings,
                                    repositories = viewModel,
                                    contentDisplay = viewModel,
                                    displayLocation = IDisplayLocation.DisplayLocation.Browse,
                                    viewModelSuppliesAdditionalAssets = viewModel,
                                    stringResourceProvider = viewModel.stringResourceProvider!!,
                                    loggedInUserProvider = viewModel.loggedInUserProvider!!
                                )
                                Spacer(modifier = Modifier.height(5.dp))
                            }
                        }

                        // AdUtility decides from the item index, the category's ad frequency and
                        // the row whether an ad cell follows this item. The log reports idx + 1 as
                        // the number of items before the ad.
                        if (AdUtility.shouldInsertAd(
                                itemIndex = idx,
                                adFrequency = item.category.ads_frequency,
                                lazyPagingItems = item
                            )
                        ) {
                            item(

                            ) {
                                LogCat.i(
                                    "Inserting Ads",
                                    "Inserting ad into Row $index after item index: ${idx + 1}"
                                )
                                AdUtility.showContentAdCard(
                                    adKey = "x$idx" + "y$index",
                                    navigationSettings = viewModel.navigationSettings,
                                    missionId = item.category.ads_mission_id,
                                    adType = item.category.ad_type,
                                    adRepository = viewModel.adRepository!!,
                                    section = viewModel.section,
                                    size = item.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds()
                                )
                                Spacer(modifier = Modifier.height(5.dp))
                            }
                        }

                    }

                    // This runs while the grid is being built, once per non-empty row, after all
                    // of that row's cells have been queued.
                    item.defaultLoadStateListener()
                }

                // Called for every list row, including rows whose count is empty, but not for ad,
                // explore or universal more rows.
                CheckItemVisibility(viewModel = viewModel, item = item)
            }
}

// An item whose paged items are loaded but which has no position in the list yet
// marks the list's visibility as changed.
fun CheckItemVisibility(viewModel: IDisplayVerticalListOfContentLists, item:ContentDetailRowContent) {
    // The paged items must be initialized and non-empty, and inListIndex must be negative. For
    // example, -1 with 5 items sets the flag, while index 0 or an empty row leaves it unchanged.
    if (item.isLazyPagingItemsInitialized &&
        item.lazyPagingItemCount.hasItems() &&
        item.inListIndex < 0) {
        // This function only ever sets the flag to true and never clears it.
        viewModel.listVisibilityChanged = true
    }
}
