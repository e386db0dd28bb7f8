/*
 * Shows a scrollable, paged list of story assets, and tapping a row opens the StoryFinalReview
 * screen for that asset. Each row has a thumbnail, the asset name, its date string and a chevron.
 * The public composable draws the list first. It then adds a loading dialog and a refresh that
 * reacts to a "view_should_refresh" result, each only when the view model implements the matching
 * interface. The list takes all its state from the view model: it waits for itemPagerInitialized,
 * collects the paging flow again when asked to, and reads lazyPagingItems up to
 * lazyPagingItemCount. A preview sets up theme resources and shows only the background.
 */
package com.altazo.views.ui.stories.storyreviewlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

@Composable
fun StoryReviewListView(
    modifier: Modifier,
    viewModel: IStoryReviewListViewModel
) {
    StoryReviewListViewContent(
        modifier = modifier,
        model = viewModel
    )

    // Both extras run after the list is composed. A view model that implements neither interface
    // gets just the list.
    if (viewModel is IViewModelShowLoadingDialog)
        viewModel.DefaultLoadingDialogImpl(LocalContext.current)

    if (viewModel is IViewModelSetGetResults) {
        // Only a true result does anything: true is written back under the same key and, for
        // refreshable models, refresh() is called. A false result is ignored.
        viewModel.GetResult<Boolean>("view_should_refresh") { shouldRefresh ->
            if (shouldRefresh) {
                viewModel.setResult("view_should_refresh", true)
                if (viewModel is IViewModelRefreshable) viewModel.refresh()
            }
        }
    }
}

@Composable
private fun StoryReviewListViewContent(
    modifier: Modifier,
    model: IStoryReviewListViewModel
) {
    // Nothing is drawn until the pager is set up, so lazyPagingItems and the item count are not
    // read before then.
    if (!model.itemPagerInitialized) return

    if (model.doesLazyPagingNeedRecollected())
        // Collection happens only when the model reports that it is needed. storyAssetsFlow must
        // be non-null at that point, or the !! throws.
        model.lazyPagingItems = model.storyAssetsFlow!!.collectAsLazyPagingItems()

    LazyColumn(
        modifier = modifier
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(model.lazyPagingItemCount) { item ->
            val storyAsset = model.lazyPagingItems[item] ?: return@items
            // The row is fixed at 80dp tall. With the thumbnail's 1.5 aspect ratio, the image is
            // 120dp wide (80 × 1.5), and the weighted text column takes the width that is left.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .clickable {
                        // A tap does nothing unless the model implements
                        // IUsesMasterNavigationSettings and its navigation settings have a
                        // toDestination callback.
                        if (model is IUsesMasterNavigationSettings)
                            model.navigationSettings?.toDestination?.invoke(
                                object : IDestinationParameters {
                                    // The route is built each time it is read, from the screen's
                                    // contentId and this row's assetId.
                                    override val route get() =
                                        Screen.StoryFinalReview.createRoute(model.contentId, storyAsset.assetId)
                                }
                            )
                    },
                verticalAlignment = Alignment.CenterVertically
            ){
                // Thumbnail
                StoryAssetListItemThumbnail(
                    modifier = Modifier.aspectRatio(1.5F),
                    thumbnail = storyAsset.thumbnail ?: ""
                )

                // Spacer
                Spacer(Modifier.width(10.dp))

                // Text Section
                Column(Modifier.weight(1f)) {
                    // Title
                    Text(
                        text = storyAsset.name,
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall
                    )

                    // Spacer
                    Spacer(Modifier.height(5.dp))

                    // Date
                    Text(
                        text = storyAsset.dateString,
                        color = LocalThemeTemplate.current.genericsTemplate().text,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

                // Spacer
                Spacer(Modifier.width(10.dp))

                // Action Icon
                Icon(
                    painter = rememberVectorPainter(Icons.Default.ChevronRight),
                    contentDescription = null,
                    tint = LocalThemeTemplate.current.genericsTemplate().tintedBanner
                )
            }
        }
    }
}

@Composable
internal fun StoryAssetListItemThumbnail(
    modifier: Modifier,
    thumbnail: String
) {
    // Both error and fallback show the zero-state card icon. A placeholder is set only in
    // inspection mode, so previews show the icon, while at runtime the slot stays empty until the
    // image loads. Crop with centre alignment fills the box, trimming the overflow equally on both
    // sides.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(thumbnail)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier,
        error = painterResource(id = R.drawable.icn_card_zerostate),
        fallback = painterResource(id = R.drawable.icn_card_zerostate),
        placeholder = if (LocalInspectionMode.current) painterResource(id = R.drawable.icn_card_zerostate) else null,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun Preview() {
    // Gives IThemeTemplate a way to fetch resources from the preview's context before the
    // background is drawn. The background is given no content.
    IThemeTemplate.setResources(LocalContext.current::getResources)
    MainFullScreenImageBackground {

    }
}
