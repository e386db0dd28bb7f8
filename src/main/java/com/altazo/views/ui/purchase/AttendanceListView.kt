/*
 * Shows a two-column, paged grid of event cards inside the view model's pull-to-refresh box. The
 * grid's scroll state and paging items are kept on the view model rather than locally. The offers
 * flow is collected only after the view model reports its pager as initialized. Each loaded item
 * is wrapped in Content and drawn as an EventCardCell with fixed display settings.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.views.ui.card.EventCardCell
import com.altazo.views.ui.view_model.interfaces.IDisplayContent

import android.app.Application

@Composable
fun AttendanceList(
    modifier: Modifier = Modifier,
    viewModel: IAttendanceListViewModel,
) {
    // The grid state is created only while the view model has none, so later compositions reuse
    // the stored state and its scroll position.
    if(!viewModel.isLazyGridStateInitialized()) {
        viewModel.lazyGridState = rememberLazyGridState()
    }

    // Until the pager is initialized, lazyPagingItems is left as it is, and the grid reads
    // whatever count the view model already holds.
    if(viewModel.itemPagerInitialized) {
        viewModel.lazyPagingItems = viewModel.offers.collectAsLazyPagingItems()
    }

    viewModel.DefaultPullRefreshBox(modifier, viewModel) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            state = viewModel.lazyGridState,
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 5.dp),
        ) {
            // With a count of zero, no cells are emitted and the grid stays empty inside the
            // refresh box.
            if(viewModel.lazyPagingItemCount > 0) {
                // Indexing the paging items lets the Paging library load further pages. A null
                // entry, such as an unloaded placeholder, draws no cell for that index.
                items(viewModel.lazyPagingItemCount) { index ->
                    viewModel.lazyPagingItems[index]?.let {
                        // Every card gets the same section, row index 0 with no category response,
                        // so cards differ only by their content.
                        EventCardCell(
                            modifier = Modifier,
                            content = Content(it),
                            contentDetailNavigationSettings = viewModel.navigationSettings,
                            contentDisplay = object: IDisplayContent {
                                // The card shares the view model's coroutine scope and is marked
                                // as the Events section. It has no audience IDs to hide, empty
                                // background URLs, no cover images and no Application.
                                override val scope = viewModel.scope
                                override var section = Section.Events
                                override var hideAudienceIdsSubtitle: List<Long> = emptyList()
                                override var brandBackgroundImageAssetUrl = ""
                                override var charityBackgroundImageAssetUrl = ""
                                override val optionalCoverImages: List<String> = emptyList()
                                override val optionalActivityCoverImages: List<String> = emptyList()

                                override val application: Application? = null
                            },
                            displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                            section = ContentDetailRowContent(
                                index = 0,
                                categoryResponse = null,
                                hardcodedCategoryResponse = HardcodedCategoryResponse(),
                            ),
                        )
                    }
                }
            }
        }
    }

}
