/*
 * Composes one position of a paged content row: the source item at that index as a content card,
 * then an ad cell through AdUtility.insertAd. The class is built once with the row, its row index,
 * the view models and display settings. Its invoke is then called for each index from within a
 * lazy list scope. The row index and item index together form the "x…y…" key for both the card and
 * any ad after it.
 */
package com.altazo.views.ui.content

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.lists.ShowContentCard
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

class ShowContentItem(
    private val lazyFeedItems: ILazyPagingItems<ISourceItem>,
    private val row: ContentDetailRowContent,
    private val rowIndex: Int,
    private val viewModel: IDisplayVerticalListOfContentLists,
    private val viewModelContentDisplay: IDisplayContent,
    private val displayLocation: IDisplayLocation.DisplayLocation,
    private val viewModelSuppliesAdditionalAssets: ISuppliesAdditionalAssets?,
    private val stringResourceProvider: IStringResourceProvider,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val cardBackgroundColor: Color,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // A null item at this index skips the card, but the ad step below still runs for the same
        // index.
        val item: ISourceItem? = lazyFeedItems.lazyPagingItems[index]

        item?.let {
            ShowContentCard(
                section = row,
                sourceItem = item,
                adMissionId = "x${index}y$rowIndex",
                navigationSettings = viewModel.navigationSettings,
                repositories = viewModel as ISourceRepositories,
                contentDisplay = viewModelContentDisplay,
                displayLocation = displayLocation,
                viewModelSuppliesAdditionalAssets = viewModelSuppliesAdditionalAssets,
                stringResourceProvider = stringResourceProvider,
                loggedInUserProvider = loggedInUserProvider,
                cardBackgroundColor = cardBackgroundColor,
            )
        }
        // The index, the row's ads_frequency and the paging items are handed to
        // AdUtility.insertAd, with the trailing lambda supplying the ad content.
        AdUtility.insertAd(
            index,
            row.category.ads_frequency,
            lazyFeedItems,
            false
        ) {
            // A new ShowContentAdCell is created and invoked at once, using the same index and
            // rowIndex as the card above.
            ShowContentAdCell(rowIndex, index,viewModel, row, viewModelContentDisplay)()
        }
    }
}
