/*
 * Lazy list item content for one entry of a paged content row. It reads item i from the paged
 * items, draws it as a content card, and then asks AdUtility whether to follow it with an ad. Any
 * ad is built by ShowContentAdInsert from the same row index, item index, view model and display.
 * The view model must also implement ISourceRepositories for the card to be drawn.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.ui.lists.ShowContentCard
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

class ShowContentItem(
    private val lazyFeedItems: ILazyPagingItems<ISourceItem>,
    private val index: Int,
    private val viewModel: IDisplayVerticalListOfContentLists,
    private val row: ContentDetailRowContent,
    private val display: IDisplayContent,
    private val displayLocation: IDisplayLocation.DisplayLocation,
    private val suppliesAdditionalAssets: ISuppliesAdditionalAssets?,
    private val stringResourceProvider: IStringResourceProvider,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val cardBackgroundColor: Color
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(itemScope: LazyItemScope, i: Int) {
        // Reading the item can fail if the paged data shrinks after the count check, so any
        // throwable is logged and treated as no item.
        val item = try {
            // With no items, index i is never read, and the slot stays null.
            if (lazyFeedItems.lazyPagingItemCount.hasItems()) {
                lazyFeedItems.lazyPagingItems[i]
            } else {
                null
            }
        } catch (e: Throwable) {
            LogCat.e(
                "ShowContent", "Paging items HAD a count, now empy", e
            )
            null
        }
        // A null item draws nothing and inserts no ad.
        if (item != null) {
            // animateItem needs the lazy item scope, hence the with block. The cast throws
            // ClassCastException if the view model is not an ISourceRepositories. The ad mission
            // key uses the same "x{i}y{index}" pattern as the inserted ad.
            ShowContentCard(
                modifier = with(itemScope) { androidx.compose.ui.Modifier.animateItem() },
                section = row,
                sourceItem = item,
                adMissionId = "x${i}y${index}",
                navigationSettings = viewModel.navigationSettings,
                repositories = viewModel as ISourceRepositories,
                contentDisplay = display,
                displayLocation = displayLocation,
                viewModelSuppliesAdditionalAssets = suppliesAdditionalAssets,
                stringResourceProvider = stringResourceProvider,
                loggedInUserProvider = loggedInUserProvider,
                cardBackgroundColor = cardBackgroundColor
            )

            // Logged on every composition of a non-null item, reporting whether paging has reached
            // its end.
            LogCat.i(
                "End of page",
                "Row $index has reached end of pagination: ${lazyFeedItems.atEndOfPagination()}"
            )

            // The category's ads_frequency decides after which item indices an ad appears. Passing
            // false for allowAdsAtEndOfPagination keeps an ad from being placed after the last
            // item once paging has ended.
            AdUtility.insertAd(
                itemIndex = i,
                adFrequency = row.category.ads_frequency,
                lazyPagingItems = lazyFeedItems,
                allowAdsAtEndOfPagination = false,
                adContent = ShowContentAdInsert(
                    index = index,
                    i = i,
                    viewModel = viewModel,
                    row = row,
                    display = display

                )
            )
        }
    }
}
