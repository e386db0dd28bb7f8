/*
 * Renders one row of a paged PackSourceItem list on a content-browse screen. An ad item becomes an
 * ad cell; any other item becomes a quiz header above a row of its content. The class has an
 * invoke operator, so a caller can hold an instance bound to the list and view model and call it
 * like a composable for each index. Per-row state lives on the item itself: its row scroll state
 * and the paging items collected from its levels.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.ui.ad.AdCell

internal class ShowQuizListItem constructor(private val lazyPagingItems: LazyPagingItems<PackSourceItem>, private val viewModel: BaseContentBrowseViewModel) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems reports the access to paging, which may load nearby pages. A
        // null result, such as a placeholder not yet loaded, renders nothing for this index.
        lazyPagingItems[index]?.let {
            with (viewModel) {
                if (it.isAd) {
                    AdCell(
                        modifier = Modifier.padding(horizontal = 0.dp),
                        key = "y$index",
                        adNavigationSettings = navigationSettings,
                        adId = it.ad_mission_id,
                        adType = it.ad_type,
                        adRepository = adRepository!!,
                        adSize = ExploreWidgetButtonSize.forAds(),
                        analytic = Analytic(category = Category.Usage, section =  section, type = Type.OverallAd, action = Action.Clicked),
                    )

                } else {
                    // The scroll state is stored on the item only the first time, so the row's
                    // horizontal position stays with the item afterwards.
                    if(!it.isLazyListStateInitialized()) {
                        it.lazyListState = rememberLazyListState()
                    }

                    // Reassigned on every composition, so ShowContent reads the current collected
                    // view of this item's levels.
                    it.lazyPagingItems = it.levels.collectAsLazyPagingItems()

                    ShowQuizHeader(viewModel, it)
                    // The base view model fills both the view model role and the content display
                    // role. The section is a default HardcodedCategoryResponse paired with the row
                    // index.
                    ShowContent(
                        viewModel = this@with,
                        viewModelContentDisplay = this@with,
                        stringResourceProvider = this@with.stringResourceProvider!!,
                        loggedInUserProvider = this@with.loggedInUserProvider!!,
                        lazyFeedItems = it,
                        rowLazyListState = it.lazyListState,
                        index = index,
                        displayLocation = IDisplayLocation.DisplayLocation.Browse,
                        section = ContentDetailRowContent(
                            category = HardcodedCategoryResponse(),
                            index = index,
                        )
                    )
                }
            }
        }
    }
}
