/*
 * Draws one content ad card in a paged topic list, as a composable lambda object built from a list
 * position, the view model and the row section. Mission id, ad type and size come from the
 * section's category, while the repository, navigation settings and section come from the view
 * model.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.runtime.Composable
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdUtility

internal class TopicListAdInsertContent(private val index: Int, private val viewModel: BaseTopicDetailViewModel, private val section: ContentDetailRowContent): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The log text names index+1, while the ad key below uses index itself.
        LogCat.i("Inserting Ads", "Inserting ad into Row 0 after item index: ${index+1}")
        // The escaped dollar keeps $0 literal, so index 4 gives the ad key x4y$0.
        val id = "x${index}y\$0"
        AdUtility.showContentAdCard(
            adKey = id,
            navigationSettings = viewModel.navigationSettings,
            missionId = section.category.ads_mission_id,
            adType = section.category.ad_type,
            adRepository = viewModel.adRepository!!,
            section = viewModel.section,
            size = section.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds()
        )
    }
}
