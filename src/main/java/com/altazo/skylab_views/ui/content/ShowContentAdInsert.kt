/*
 * Composable content that places one content ad card among a row's items, with no trailing gap.
 * Unlike the vertical-row version, it takes its section from the display object rather than the
 * view model.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.runtime.Composable

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

class ShowContentAdInsert(
    private val index: Int,
    private val i: Int,
    private val viewModel: IDisplayVerticalListOfContentLists,
    private val row: ContentDetailRowContent,
    private val display: IDisplayContent,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        LogCat.i("Inserting Ads", "Inserting ad into Row $index after item index: ${i + 1}")
        // The key combines item and row positions, so i = 0 in row 4 gives "x0y4". The size falls
        // back to forContentAds when the category has no layout size. A null adRepository makes !!
        // throw.
        AdUtility.showContentAdCard(
            adKey = "x${i}y${index}",
            navigationSettings = viewModel.navigationSettings,
            missionId = row.category.ads_mission_id,
            adType = row.category.ad_type,
            adRepository = viewModel.adRepository!!,
            section = display.section,
            size = row.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds()
        )
    }
}
