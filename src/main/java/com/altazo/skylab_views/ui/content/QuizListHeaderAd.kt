/*
 * Composable lazy list item that draws a header ad above a quiz list when its section is a valid
 * ad. Otherwise it draws nothing. Clicks are recorded under the view model's section as a usage
 * event of the header ad type.
 */
package com.altazo.skylab_views.ui.content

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
import com.altazo.views.ui.ad.AdCell

class QuizListHeaderAd(
    private val section: ContentDetailRowContent,
    private val viewModel: BaseContentBrowseViewModel,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override operator fun invoke(itemScope: LazyItemScope) {
        // Both flags must hold. The ad fields below are read with !!, so ad must be non-null
        // whenever they do.
        if (section.isAd && section.isValidAd) {
            // The key is built from a constant, so it is always "y0"; zero horizontal padding lets
            // the ad span the full width. adRepository must be set on the view model, or !!
            // throws.
            AdCell(
                modifier = Modifier.padding(
                    horizontal = 0.dp
                ),
                key = "y${0}",
                adNavigationSettings = viewModel.navigationSettings,
                adId = section.ad!!.ads_mission_id,
                adType = section.ad!!.ad_type,
                adSize = section.ad!!.ad_size,
                adRepository = viewModel.adRepository!!,
                analytic = Analytic(
                    category = Category.Usage,
                    section = viewModel.section,
                    type = Type.HeaderAd,
                    action = Action.Clicked
                ),
            )
        }
    }
}
