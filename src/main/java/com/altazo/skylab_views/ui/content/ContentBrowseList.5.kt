package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.UniversalExplore
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.widget.ActionsDashboardWidget
import com.altazo.views.ui.ad.AdCell
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetView
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetViewModel

/*
 * Draws one row of the content browse list, choosing its background colour and the
 * content for ad, explore, universal more, market and actions dashboard rows.
 */
@Composable
internal fun ShowAlternatingRow(viewModel: BaseContentBrowseViewModel, item: ContentDetailRowContent, index: Int) {
    // A negative inListIndex never counts as alternating, so such rows always get colour 1 on the
    // surface and colour 2 on the card.
    val alternatingRow = (item.inListIndex >= 0) && ((item.inListIndex % 2) == 0)
    // Even rows swap the two alternating colours between surface and card
    val defaultColor1 = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
    val defaultColor2 = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
    val surfaceColor = if (alternatingRow) defaultColor2 else defaultColor1
    val cardColor = if (alternatingRow) defaultColor1 else defaultColor2

    Surface(
        color = surfaceColor,
        modifier = Modifier.fillMaxWidth()
    ) {
        // An ad row that fails isValidAd is not dropped here; it falls through to the later checks
        // and can end up drawn by TestContentList.
        if (item.isAd() && item.isValidAd()) {
            // The "y" prefix plus the row index gives each ad cell its own key within this list.
            AdCell(
                Modifier.padding(horizontal = 0.dp),
                "y${index}",
                viewModel.navigationSettings,
                item.ad!!.ads_mission_id,
                item.ad!!.ad_type,
                item.ad!!.ad_size,
                viewModel.adRepository!!,
                Analytic(
                    Category.Usage, viewModel.section, null, null,
                    if (index == 0) Type.HeaderAd else Type.OverallAd,
                    Action.Clicked, null
                )
            )
            // Ad, explore and actions dashboard rows end with a 5 dp gap, while universal more
            // rows rely on their own vertical padding.
            Spacer(modifier = Modifier.height(5.dp))
        } else if (item.isExplore()) {
            UniversalExplore(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
                Modifier,
                exploreWidgetButtonSize = DpSize(
                    viewModel.exploreOptions.exploreWidgetButtonSizes.widthPoints.dp,
                    viewModel.exploreOptions.exploreWidgetButtonSizes.heightPoints.dp
                ),
                PaddingValues(vertical = 15.dp),
                exploreViewModel = viewModel,
                contentDetailRowContent = item
            ) { link ->
                if (link.isNotEmpty()) {
                    // An empty link opens nothing; any other link opens in the internal browser.
                    viewModel.navigationSettings.toInternalBrowser.invoke(viewModel.scope, link, true)
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
        } else if (item.isUniversalMore()) {
            // hiltViewModel is scoped to the surrounding store owner, so every universal more row
            // under the same owner shares one view model, and the last row composed sets its
            // fields.
            val moreWidgetViewModel: UniversalMoreWidgetViewModel = hiltViewModel()
            moreWidgetViewModel.navigationSettings = viewModel.navigationSettings
            moreWidgetViewModel.title = item.universalMoreWidgetOrder?.title
            // Only active items are shown, ordered by their order value, and a missing order item
            // gives an empty list rather than null.
            moreWidgetViewModel.moreOptions =
                item.moreWidgetOrderItem?.items
                    ?.filter { it.active }
                    ?.sortedBy { it.order } ?: emptyList()
            moreWidgetViewModel.exploreWidgetButtonSize = item.exploreWidgetButtonSize
            UniversalMoreWidgetView(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp), moreWidgetViewModel)
        } else if (item.isMarket()) {
            // Market rows have no content
        } else if (item.isActionsDashboard()) {
            ActionsDashboardWidget(navigationSettings = viewModel.navigationSettings)
            Spacer(modifier = Modifier.height(5.dp))
        } else {
            // Only this fallback branch uses cardColor, so the colour swap for even rows only
            // shows inside the content list.
            TestContentList(viewModel, item, index, cardColor)
        }
    }
}
