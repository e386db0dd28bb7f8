/*
 * Places an ad card inside a content row, followed by an 8dp spacer. The mission id, ad type and
 * size come from the row's category, and the key is built from the item and row positions.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdUtility

@Composable
internal fun VerticalContentListAd(
    y: Int,
    x: Int,
    viewModel: BaseContentBrowseViewModel,
    content: ContentDetailRowContent
) {
        val rowIndex = y
        val itemIndex = x
        val item = content
        // The log shows x plus one. For example, x=2 and y=1 logs "after item index: 3" and builds
        // the key "x2y1".
        LogCat.i("Inserting Ads", "Inserting ad into Row $rowIndex after item index: ${itemIndex + 1}")

        AdUtility.showContentAdCard(
            adKey = "x$itemIndex" + "y$rowIndex",
            navigationSettings = viewModel.navigationSettings,
            missionId = item.category.ads_mission_id,
            adType = item.category.ad_type,
            adRepository = viewModel.adRepository!!,
            section = viewModel.section,
            size = item.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds(),
        )
        Spacer(modifier = Modifier.height(8.dp))
}
