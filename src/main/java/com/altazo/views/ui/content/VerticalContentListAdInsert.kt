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

/**
 * Shows one content ad card inside a row, followed by a fixed 8dp gap.
 */
internal class VerticalContentListAdInsert constructor(
    private val rowIndex: Int,
    private val itemIndex: Int,
    private val viewModel: BaseContentBrowseViewModel,
    private val item: ContentDetailRowContent
) {
    @Composable
    operator fun invoke() {
        // The logged position is one past the item index, e.g. item index 2 is logged as "after
        // item index: 3".
        LogCat.i("Inserting Ads", "Inserting ad into Row $rowIndex after item index: ${itemIndex + 1}")

        AdUtility.showContentAdCard(
            adIndex = "x$itemIndex" + "y$rowIndex",
            navigationSettings = viewModel.navigationSettings,
            adKey = item.category.ads_mission_id,
            adType = item.category.ad_type,
            adRepository = viewModel.adRepository!!,
            section = viewModel.section,
            buttonSize = item.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds(),
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
