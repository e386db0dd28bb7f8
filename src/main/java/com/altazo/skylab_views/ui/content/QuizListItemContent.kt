/*
 * Renders one row of a paged quiz list. When the paged item is an ad, the row is an ad cell.
 * Otherwise it is a quiz header followed by the row's content. The view model supplies navigation,
 * the ad repository, the section and the string and user providers. The paged item itself keeps
 * its lazy list state and its levels' paging items across compositions.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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

@Composable
internal fun LazyItemScope.QuizListItemContent(
    index: Int,
    lazyPagingItems: LazyPagingItems<PackSourceItem>,
    viewModel: BaseContentBrowseViewModel,
) {
    // Paging returns null for a placeholder that has not loaded yet; the row then emits nothing
    // until the item arrives.
    val item = lazyPagingItems[index] ?: return
    val model = viewModel
    if (item.isAd) {
        // The key is tied to the row index, and clicks are reported as OverallAd in the view
        // model's section.
        AdCell(
            modifier = Modifier.padding(horizontal = 0.dp),
            key = "y$index",
            adNavigationSettings = model.navigationSettings,
            adId = item.ad_mission_id,
            adType = item.ad_type,
            adSize = ExploreWidgetButtonSize.forAds(),
            adRepository = model.adRepository!!,
            analytic = Analytic(
                category = Category.Usage,
                section = model.section,
                type = Type.OverallAd,
                action = Action.Clicked,
            ),
        )
    } else {
        // The scroll state is created only when the item has none yet; later compositions reuse
        // the state stored on the item, so the row keeps its scroll position.
        if (!item.isLazyListStateInitialized())
            item.lazyListState = rememberLazyListState()
        // This is reassigned on each composition from the item's levels flow, so ShowContent
        // always reads the currently collected pages.
        item.lazyPagingItems = item.levels.collectAsLazyPagingItems()
        // The header is emitted before the content, so it appears above the row.
        ShowQuizHeader(model,item)
        // The view model serves as list, content and asset provider at once
        ShowContent(
            Color.Transparent,
            model,
            model,
            model,
            model.stringResourceProvider!!,
            model.loggedInUserProvider!!,
            item,
            item.lazyListState,
            index,
            IDisplayLocation.DisplayLocation.Browse,
            ContentDetailRowContent(
                index = index,
                ad = null,
                category = HardcodedCategoryResponse(),
            ),
        )
    }
}
