/*
 * Composable content that places one content ad card inside a row, followed by a fixed 5 dp gap
 * before the next item. The row's category supplies the ad's mission, type and size, and the view
 * model supplies navigation, repository and section.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdUtility

class AlternatingVerticalRowAdInsert(
    private val index: Int,
    private val i: Int,
    private val viewModel: BaseContentBrowseViewModel,
    private val item: ContentDetailRowContent,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The log reports i + 1 because the ad follows the item at index i.
        LogCat.i("Inserting Ads", "Inserting ad into Row $index after item index: ${i + 1}")
        // The key combines item and row positions, so i = 3 in row 2 gives "x3y2". adRepository
        // must be set, or !! throws. The size falls back to forContentAds when either layoutConfig
        // or its size is null.
        AdUtility.showContentAdCard(
            adKey = "x${i}y${index}",
            navigationSettings = viewModel.navigationSettings,
            missionId = item.category.ads_mission_id,
            adType = item.category.ad_type,
            adRepository = viewModel.adRepository!!,
            section = viewModel.section,
            size = item.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds()
        )
        Spacer(modifier = Modifier.height(5.dp))
    }
}
