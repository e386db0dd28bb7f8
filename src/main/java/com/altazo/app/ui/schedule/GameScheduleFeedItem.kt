/*
 * Renders one position of a paged feed row inside a lazy list. It shows the content card for the
 * item at that position, if that item is loaded, and then an ad card when AdUtility decides the
 * position needs one. The row index and the position together form the id used by both cards. The
 * view model must also be an ISourceRepositories, and it must have a non-null adRepository
 * whenever an ad is inserted, or the cast or the !! throws.
 */
package com.altazo.app.ui.schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.sdk.helpers.LogCat

class GameScheduleFeedItem(
    private val lazyFeedItems: ILazyPagingItems<ISourceItem>,
    private val section: ContentDetailRowContent,
    private val index: Int,
    private val viewModel: IDisplayVerticalListOfContentLists,
    private val viewModelContentDisplay: IDisplayContent,
    private val displayLocation: IDisplayLocation.DisplayLocation,
    private val viewModelSuppliesAdditionalAssets: ISuppliesAdditionalAssets,
    private val stringResourceProvider: IStringResourceProvider,
    private val loggedInUserProvider: ILoggedInUserProvider,
) {
    @Composable
    fun LazyItemScope.Content(position: Int) {
        // The paging list may return null for a position that has not loaded yet; the content card
        // is then skipped, but the ad check still runs.
        val item = lazyFeedItems.lazyPagingItems[position]
        if (item != null) {
            // The card id joins position and row index, so position 4 in row 2 gives "x4y2".
            ShowContentCard(
                item = item,
                cardId = "x" + position + "y" + index,
                navigationSettings = viewModel.navigationSettings,
                Sources = viewModel as ISourceRepositories,
                viewModelContentDisplay = viewModelContentDisplay,
                displayLocation = displayLocation,
                viewModelSuppliesAdditionalAssets = viewModelSuppliesAdditionalAssets,
                stringResourceProvider = stringResourceProvider,
                loggedInUserProvider = loggedInUserProvider,
            )
        }

        // AdUtility.insertAd uses the category's ads_frequency to decide whether this position
        // gets an ad; the log reports position + 1 as the item count.
        AdUtility.insertAd(position, section.category.ads_frequency, section, false, caller = {

            LogCat.i("Inserting Ads", "Inserting ad into Row $index after item index: " + (position + 1))
            val localId = "x" + position + "y" + index
            AdUtility.showContentAdCard(
                id = localId,
                navigationSettings = viewModel.navigationSettings,
                ads_mission_id = section.category.ads_mission_id,
                ad_type = section.category.ad_type,
                adRepository = viewModel.adRepository!!,
                section = viewModelContentDisplay.section,
                sizeRequested = (section.category.layoutConfig?.size) ?: ExploreWidgetButtonSize.forContentAds(),
            )
        })
    }
}
