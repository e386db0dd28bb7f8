/*
 * Draws the ad attached to a content row as an ad cell. The mission id, type and size come from
 * the row's ad, and the navigation, repository and section come from the view model. The row's ad
 * and the view model's adRepository must both be non-null, otherwise the !! throws.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.ui.ad.AdCell

@Composable
internal fun VerticalAdContent(
    index: Int,
    viewModel: BaseContentBrowseViewModel,
    item: ContentDetailRowContent,
) {
    // The key uses the same "y" plus row-index scheme as the ad rows in the quiz list, for example
    // "y3" for row 3.
    AdCell(
        modifier = Modifier.padding(horizontal = 0.dp),
        key = "y$index",
        adNavigationSettings = viewModel.navigationSettings,
        adId = item.ad!!.ads_mission_id,
        adType = item.ad!!.ad_type,
        adSize = item.ad!!.ad_size,
        adRepository = viewModel.adRepository!!,
        analytic = Analytic(
            category = Category.Usage,
            section = viewModel.section,
            // An ad in the first row counts as the header ad
            type = if (index==0) Type.HeaderAd else Type.OverallAd,
            action = Action.Clicked,
        ),
    )
}
