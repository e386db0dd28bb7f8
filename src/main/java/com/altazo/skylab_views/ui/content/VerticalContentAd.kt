/*
 * Inserts a content ad card inside a row after a given item position and logs where it was placed.
 * The card is padded and full-width and is at least as tall as the chosen ad size. The ad's
 * mission and type come from the row's category, and navigation, the repository and the section
 * come from the view model.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdUtility

@Composable
internal fun VerticalContentAd(
    index: Int,
    i: Int,
    item: ContentDetailRowContent,
    viewModel: BaseContentBrowseViewModel,
) {
    // The log shows i + 1, so for i = 2 it reads "after item index: 3".
    LogCat.i("Inserting Ads","Inserting ad into Row $index after item index: ${i + 1}")
    // The key combines the item position and the row, so i = 2 in row 5 gives "x2y5". This keeps
    // it distinct from the "y5" key used for whole-row ads.
    val xy = "x${i}y$index"
    // The category's layout size is used when both layoutConfig and its size are set; otherwise
    // the default content-ad size applies.
    val adSize = item.category.layoutConfig?.size?: ExploreWidgetButtonSize.forContentAds()
    // The minimum height reserves the ad's height in the layout before the card has content.
    val modifier = Modifier
        .padding(horizontal = 20.dp)
        .fillMaxWidth()
        .defaultMinSize(minHeight = adSize.heightPoints.dp)
    AdUtility.showContentAdCard(
        modifier = modifier,
        adKey = xy,
        navigationSettings = viewModel.navigationSettings,
        missionId = item.category.ads_mission_id,
        adType = item.category.ad_type,
        adRepository = viewModel.adRepository!!,
        section = viewModel.section,
        size = adSize,
    )
}
