/*
 * Draws one entry of a paged scores row: the item at the given index, if loaded, becomes a score
 * card, and AdUtility then decides from the category's ads frequency whether an ad card follows
 * it. Both cards are keyed by item index and row index.
 */
package com.altazo.app.ui.scores

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

/**
 * Stateless composable that renders one paged scores item.
 */
internal class ScoresListItemContent(
    private val lazyFeedItems: ILazyPagingItems<ISourceItem>,
    private val rowContent: ContentDetailRowContent,
    private val rowIndex: Int,
    private val viewModel: IDisplayVerticalListOfContentLists,
    private val viewModelContentDisplay: IDisplayContent,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A null item draws no card, but the ad step below still runs for that index.
        lazyFeedItems.lazyPagingItems[index]?.let { feedItem ->
            ShowScoreCard(
                sourceItem = feedItem,
                cardDataModel = "x${index}y${rowIndex}",
                navigationSettings = viewModel.navigationSettings,
                repositories = viewModel as ISourceRepositories,
                contentDisplay = viewModelContentDisplay
            )
        }

        // The trailing lambda holds the ad to draw; it is called only if AdUtility decides an ad
        // belongs after this index.
        AdUtility.insertAd(
            index,
            rowContent.category.ads_frequency,
            rowContent,
            false
        ) {
            // The log counts from one, so index 4 reads "after item index: 5".
            LogCat.i(
                "Inserting Ads",
                "Inserting ad into Row $rowIndex after item index: ${index + 1}"
            )
            // The key repeats the card's pattern, e.g. index 3 in row 2 gives "x3y2"; size falls
            // back to the content-ad default when the category has no layout size.
            AdUtility.showContentAdCard(
                adKey = "x${index}y${rowIndex}",
                navigationSettings = viewModel.navigationSettings,
                missionId = rowContent.category.ads_mission_id,
                adType = rowContent.category.ad_type,
                adRepository = viewModel.adRepository!!,
                section = viewModelContentDisplay.section,
                size = rowContent.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds()
            )
        }
    }
}
