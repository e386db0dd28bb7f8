/*
 * Draws the header ad at the top of a quiz list when the row is marked as an ad and also passes
 * its validity flag; otherwise nothing is composed. The ad cell takes its mission id, type and
 * size from the row's own ad object. It attaches a usage analytic that records a click on a header
 * ad in the view model's section.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type

@Composable
fun ShowQuizListInternalHeader(
    row: ContentDetailRowContent,
    viewModel: BaseContentBrowseViewModel,
) {
        if (row.isAd && row.isValidAd) {

            // Both row.ad and viewModel.adRepository are dereferenced with !!, so either being
            // null here throws even when both flags are true.
            val ad = row.ad!!
            com.altazo.views.ui.ad.AdCell(
                modifier = Modifier.padding(horizontal = 0.dp),
                key = "y0",
                adNavigationSettings = viewModel.navigationSettings,
                adId = ad.ads_mission_id,
                adType = ad.ad_type,
                adSize = ad.ad_size,
                adRepository = viewModel.adRepository!!,
                analytic = Analytic(
                    category = Category.Usage,
                    section = viewModel.section,
                    type = Type.HeaderAd,
                    action = Action.Clicked,
                ),
            )
        }
}
