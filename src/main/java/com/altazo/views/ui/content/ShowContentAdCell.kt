/*
 * Holds the positions, row and view models needed to draw one content ad card, and draws it when
 * invoked from a composable. Navigation settings and the repository come from the list view model.
 * The section comes from the separate content-display view model. No spacer is added after the
 * card.
 */
package com.altazo.views.ui.content

import androidx.compose.runtime.Composable

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

class ShowContentAdCell(
    val rowIndex: Int,
    val itemIndex: Int,
    val viewModel: IDisplayVerticalListOfContentLists,
    val row: ContentDetailRowContent,
    val viewModelContentDisplay: IDisplayContent,
) {

    @Composable
    operator fun invoke() {
        LogCat.i("Inserting Ads", "Inserting ad into Row $rowIndex after item index: ${itemIndex+1}")
        // For item 5 in row 1 the key is "x5y1", the same string ShowContentItem passes as
        // adMissionId to the content card at that index.
        AdUtility.showContentAdCard(
            adKey = "x${itemIndex}y$rowIndex",
            navigationSettings = viewModel.navigationSettings,
            missionId = row.category.ads_mission_id,
            adType = row.category.ad_type,
            adRepository = viewModel.adRepository!!,
            section = viewModelContentDisplay.section,
            size = row.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds(),
        )
    }
}
