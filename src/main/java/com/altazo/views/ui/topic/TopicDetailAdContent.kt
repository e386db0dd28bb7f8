/*
 * Renders one content ad card for a topic detail row. invoke takes the navigation settings, ad
 * repository and section from the view model, and the ad mission, ad type and layout size from the
 * row's category. It passes them to AdUtility.showContentAdCard together with a counter prefix
 * built from index.
 */
package com.altazo.views.ui.topic

import androidx.compose.runtime.Composable

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdUtility

internal class TopicDetailAdContent(
    private val index: Int,
    private val viewModel: BaseTopicDetailViewModel,
    private val rowContent: ContentDetailRowContent
): ComposableUiKitContent {
    @Composable
    override operator fun invoke() = with(viewModel) {
        LogCat.i("Inserting Ads", "Inserting ad into Row 0 after item index: ${index + 1}")
        // For index 3 the prefix is "x3y$0"; the escaped dollar keeps "$0" as literal text rather
        // than a string template.
        val contextPrefix = "x${index}y\$0"
        AdUtility.run {
            // adRepository is force-unwrapped, so the view model must have one before this
            // composes; layoutConfig falls back to ExploreWidgetButtonSize.forContentAds() when
            // the category has no layout size.
            showContentAdCard(
                navigationSettings = viewModel.navigationSettings,
                adsMissionId = rowContent.category.ads_mission_id,
                adType = rowContent.category.ad_type,
                adRepository = viewModel.adRepository!!,
                section = viewModel.section,
                layoutConfig = rowContent.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds(),
                counterPrefix = contextPrefix
            )
        }
    }
}
