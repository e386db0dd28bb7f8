/*
 * Shows one content ad card inside a row of a vertical list, followed by a 5 dp gap. The ad's
 * mission id, type and size come from the row's category. When the category has no layout size, a
 * default content-ad size is used.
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
fun ShowAlternatingVerticalRowAd(
    y: Int,
    x: Int,
    viewModel: BaseContentBrowseViewModel,
    content: ContentDetailRowContent,
) {
        val rowIndex = y
        val itemIndex = x
        val item = content
        // The log is one-based, so an item index of 3 is logged as "after item index: 4".
        LogCat.i("Inserting Ads", "Inserting ad into Row $rowIndex after item index: ${itemIndex + 1}")
        // The key for item 3 in row 2 is "x3y2". adRepository is dereferenced with !!, so a null
        // repository throws here.
        AdUtility.showContentAdCard(
            adKey = "x${itemIndex}y$rowIndex",
            navigationSettings = viewModel.navigationSettings,
            missionId = item.category.ads_mission_id,
            adType = item.category.ad_type,
            adRepository = viewModel.adRepository!!,
            section = viewModel.section,
            size = item.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds(),
        )
        Spacer(modifier = Modifier.height(5.dp))
}
