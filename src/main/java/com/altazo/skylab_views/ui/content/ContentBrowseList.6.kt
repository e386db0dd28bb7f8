package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.UniversalExplore
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.ui.lists.ShowContentCard
import com.altazo.skylab_views.ui.widget.ActionsDashboardWidget
import com.altazo.views.ui.ad.AdCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetView
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetViewModel

// Adds one alternating row of a vertical content list: an ad, an explore strip, a universal more
// widget, an actions dashboard, or the paged content items with their header and ads.
fun LazyListScope.ShowAlternatingVerticalRow(
    viewModel: BaseContentBrowseViewModel,
    item: ContentDetailRowContent,
    index: Int
) {
    // Each branch adds its content and returns, so a row is only an ad, an explore strip, a more
    // widget, a dashboard, or paged content. An ad flagged as invalid goes on to the later checks.
    if (item.isAd && item.isValidAd) {
        this.item {
            // The ad at overall index 0 is reported as a header ad, and every other ad as an
            // overall ad. The adId is keyed by row index, so each ad row gets its own id.
            AdCell(
                modifier = Modifier.padding(horizontal = 0.dp),
                adId = "y${index}",
                navigationSettings = viewModel.navigationSettings,
                ads_mission_id = item.ad!!.ads_mission_id,
                ad_type = item.ad!!.ad_type,
                adSize = item.ad!!.ad_size,
                adRepository = viewModel.adRepository!!,
                analytics = Analytic(
                    category = Category.Usage,
                    section = viewModel.section,
                    type = Type.run { if (0 == index) HeaderAd else OverallAd },
                    action = Action.Clicked
                ),
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
        return
    }
    if (item.isExplore) {
        // Show Explore
        val cellWidth =
            viewModel.exploreOptions.exploreWidgetButtonSizes.widthPoints
        // The configured point sizes are used directly as dp values.
        val cellHeight =
            viewModel.exploreOptions.exploreWidgetButtonSizes.heightPoints
        this.item {
            UniversalExplore(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 10.dp,
                        horizontal = 15.dp,
                    ),
                Modifier,
                cellSize = DpSize(
                    width = cellWidth.dp,
                    height = cellHeight.dp
                ),
                contentPadding = PaddingValues(
                    vertical = 15.dp,
                ),
                viewModelLike = viewModel,
                exploreItem = item,
                onExplore = { url ->
                    if (url.isNotEmpty()) {
                        // Blank URLs from the explore strip are ignored.
                        viewModel.navigationSettings.toInternalBrowser(
                            viewModel.scope,
                            url,
                            true
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
        return
    }

    if (item.isUniversalMore) {
        this.item {
            // The widget's view model is given its settings on every composition. This keeps the
            // title and options matched to the current row.
            val moreWidgetVM = hiltViewModel<UniversalMoreWidgetViewModel>()
            moreWidgetVM.navigationSettings = viewModel.navigationSettings
            moreWidgetVM.title = item.universalMoreWidgetOrder?.title
            // Inactive entries are dropped and the rest are shown by ascending order. A missing
            // order list gives an empty widget.
            val filteredAndSorted = item.moreWidgetOrderItem?.items?.filter { it.active }
                ?.sortedBy { it.order } ?: listOf()
            moreWidgetVM.moreOptions = filteredAndSorted
            moreWidgetVM.exploreWidgetButtonSize = item.exploreWidgetButtonSize
            UniversalMoreWidgetView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 5.dp,
                        horizontal = 15.dp,
                    ),
                viewModel = moreWidgetVM
            )
        }
        return
    }

    if (item.isActionsDashboard) {
        this.item {
            ActionsDashboardWidget(
                navigationSettings = viewModel.navigationSettings
            )
        }
        return
    }

    // The list state is remembered inside an item so it lives with that item's composition. The
    // initialized check keeps a state that already exists, so its scroll position survives when
    // the list is rebuilt.
    this.item {
        val ignored = item.isLazyListStateInitialized
        if (!ignored) {
            item.lazyListState = rememberLazyListState()
        }
    }

    if (hasItems(item.lazyPagingItemCount)) {
        // Logged at warning level so that rows which actually have content can be spotted in logs.
        LogCat.w("ShowAlternatingVerticalRow", "Vertical row for ${item.headerTitle} has ${item.lazyPagingItemCount} item")
        this.item {
            ShowContentHeader(viewModel, item, item)
        }
        // One lazy item per paged entry, using the count at build time. Index y is the entry's
        // position within this row.
        items(count = item.lazyPagingItemCount) { y ->
            val unusedRowColor =
                if (item.inListIndex >= 0 && item.inListIndex % 2 == 0) {
                    localThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
                } else {
                    localThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
                }
            // Rows with an even, non-negative inListIndex use color 1, and all others use color 2.
            // For example, inListIndex 0 or 4 gives color 1, while 3 or -1 gives color 2.
            val alternatingRowColor =
                if (item.inListIndex >= 0 && item.inListIndex % 2 == 0) {
                    localThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
                } else {
                    localThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
                }
            // The paged items may have been cleared since the count was read.
            var rowItem: ISourceItem? = null
            // The count was read when the list was built, but the paged items can shrink before
            // this item composes. The count is checked again and the lookup is guarded. If it
            // fails, the error is logged and nothing is drawn for this index.
            try {
                if (hasItems(item.lazyPagingItemCount)) {
                    rowItem = item.lazyPagingItems.get(y)
                }
            } catch (e: Throwable) {
                LogCat.e("ShowAlternatingVerticalRow", "Paging items HAD a count, now empty", e)
            }
            if (rowItem != null) {
                ShowContentCard(
                    itemsTheme = alternatingRowColor,
                    browseRowContent = item,
                    item = rowItem,
                    cardId = "x${y}y${index}",
                    navigationSettings = viewModel.navigationSettings,
                    sourceRepositories = viewModel,
                    displayContent = viewModel,
                    suppliesAdditionalAssets = viewModel,
                    stringResourceProvider = viewModel.stringResourceProvider!!,
                    loggedInUserProvider = viewModel.loggedInUserProvider!!,
                    displayLocation = IDisplayLocation.DisplayLocation.Browse,
                )
                Spacer(modifier = Modifier.height(5.dp))
                // Runs after every card that is drawn. AdUtility decides from y and the category's
                // ads_frequency whether an ad follows this card. With random set to false, the
                // spacing depends only on position.
                AdUtility.insertAd(
                    currentIndex = y,
                    adFrequency = item.category.ads_frequency,
                    lazyPagingItems = item,
                    random = false,
                    content = {
                        AlternatingRowAdContent(
                            rowIndex = index,
                            itemIndex = y,
                            viewModel = viewModel,
                            alternatingRow = item,
                        )
                    }
                )
            }
        }
        // The default load-state listener is attached only for rows that have items when the list
        // is built.
        item.defaultLoadStateListener()
    }
    // Runs for every content row, including rows with no items, so visibility is checked even when
    // nothing is shown.
    CheckItemVisibility(viewModel, item)
}
