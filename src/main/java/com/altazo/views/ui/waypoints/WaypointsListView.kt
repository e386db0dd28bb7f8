/*
 * Shows the user's waypoints as a paged, pull-to-refresh list of cards, each with an image, a
 * title, an optional short description and an optional right icon. WaypointsListView collects the
 * view model's state flow and waits until the first load has happened. It then stores a list state
 * and the collected paging items in that state object before Content draws it. Content switches
 * between an empty-state widget and the list by item count, and tapping a card sends the waypoint
 * id to the view model's detail navigation. Nearly every colour, size, shape and text comes from
 * the waypoints list theme template.
 */
package com.altazo.views.ui.waypoints

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.interfaces.IWaypoint
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.waypoint.WaypointsListTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground

/**
 * Background slot for a BoxScope host that draws the list preview inside the theme.
 */
internal val waypointsListViewBackground: @Composable BoxScope.() -> Unit =
    {
        AppCommonTheme3 {
            waypointsListViewPreview()
        }
    }

internal val waypointsListViewPreview =
    @Composable {
        // Preview backed by PlaceHolderWaypointsListViewModel.
        WaypointsListView(Modifier.fillMaxSize(), PlaceHolderWaypointsListViewModel)
    }

/**
 * View to show a list of waypoints accessible by the user
 */
@Composable
fun WaypointsListView(modifier: Modifier, viewModel: IWaypointsListViewModel) {
    // Collect view State
    val uiState: State<WaypointsListState> = viewModel.state.collectAsState()

    // Nothing is drawn until the view model reports a completed first load.
    if (viewModel.hasBeenLoadedOnce) {
        // Set up lazyListState
        if (!uiState.value.isLazyListStateInitialized()) {
            // The list state is stored on the UI state so the scroll position persists with it; it
            // is remembered only the first time.
            uiState.value.lazyListState = rememberLazyListState()
        }

        // Re-create the waypoints flow when the item pager changes
        uiState.value.lazyPagingItems = remember(viewModel.itemPager) { viewModel.waypoints }.collectAsLazyPagingItems()

        Content(modifier, uiState.value)
    }
}

@Composable
private fun Content(modifier: Modifier, uiState: WaypointsListState) {
    val viewTheme: WaypointsListTemplate = LocalThemeTemplate.current.waypointsListTemplate()

    AppCommonTheme3 {
        // Waypoints list view
        Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Pull to refresh box
            uiState.viewModel.DefaultPullRefreshBox(modifier = Modifier.fillMaxSize(), uiState.viewModel) {
                // An item count of zero, which LazyPagingItems also reports before any page has
                // loaded, shows the empty-state widget pinned to the top centre instead of the
                // list.
                if (uiState.lazyPagingItems.itemCount == 0) {
                    NoWaypointsWidget(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(vertical = 40.dp)
                    )
                } else {
                    // List of waypoints
                    ShowWaypointsList(modifier = Modifier.fillMaxSize(), uiState)
                }
            }
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
internal fun ShowWaypointsList(modifier: Modifier, state: WaypointsListState) {
    val viewTheme: WaypointsListTemplate = LocalThemeTemplate.current.waypointsListTemplate()

    // List of waypoints
    LazyColumn(
        modifier = modifier,
        state = state.lazyListState,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Indexing lazyPagingItems tells the pager which position was accessed, which can trigger
        // loading of further pages; an entry can come back null.
        items(
            count = state.lazyPagingItems.itemCount,
        ) { index ->
            val waypoint = state.lazyPagingItems[index]

            // Set up background of Waypoint list card
            val modifier: Modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = viewTheme.cardsHorizontalPadding, vertical = viewTheme.cardsVerticalPadding)
                .clip(viewTheme.cardsShape)
                .background(viewTheme.cardsBackgroundColor)
                .clickable { waypoint?.let { waypoint -> state.viewModel.toWaypointDetail(waypoint.id) } }

            // The card modifier applies padding before clip, background and clickable, so the
            // themed padding spaces cards apart outside their tappable shape; null items compose
            // no card at all.
            waypoint?.let {
                WaypointListCard(modifier = modifier, waypoint, viewTheme)
            }
        }
    }
}

/**
 * Card that displays a Waypoint in a list
 *
 * Width of the card is defined by [modifier]
 */
@Composable
internal fun WaypointListCard(modifier: Modifier, item: IWaypoint, viewTheme: WaypointsListTemplate) {
    // Set up card containing a waypoint
    Surface(
        modifier,
        shape = viewTheme.cardsShape,
        color = viewTheme.cardsBackgroundColor,
    ) {
        // SpaceBetween pushes the image and description to the start and the optional right icon
        // to the far end.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // Start of card
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Waypoint image
                WaypointImage(
                    modifier = Modifier
                        .size(80.dp)
                        .padding(8.dp),
                    imageUrl = item.waypointImageUrl!!,
                    fallbackIcon = viewTheme.fallbackIcon,
                    backgroundColor = viewTheme.cardImageBackgroundColor
                )

                // The 80 dp image box has 8 dp padding, leaving a 64 dp picture that requires a
                // non-null URL; a 20 dp gap then precedes the description.
                Spacer(modifier = Modifier.width(20.dp))

                // The description is centred vertically against the image rather than top-aligned
                // like the row.
                Description(modifier = Modifier.align(Alignment.CenterVertically), item)
            }

            // End of card
            viewTheme.cardRightIcon?.let {
                // Show right icon on list view card
                Icon(
                    painter = it,
                    contentDescription = "Card right icon",
                    modifier = Modifier
                        .size(viewTheme.rightIconSize)
                        .align(Alignment.CenterVertically),
                    tint = viewTheme.rightIconColor
                )
            }
        }
    }
}

/**
 * Utility function to show an image
 */
@Composable
private fun WaypointImage(modifier: Modifier, imageUrl: String, fallbackIcon: Painter, backgroundColor: Color = Transparent) {
    // A blank URL shows the fallback icon over the given background; otherwise the image loads
    // without crossfade, cropped to a square, with the fallback icon for loading, error and null
    // data.
    if (imageUrl.isBlank()) {
        Icon(
            painter = fallbackIcon,
            contentDescription = "App Logo",
            modifier = modifier
                .background(backgroundColor)
        )
    } else {
        val context = LocalContext.current

        // Show the image
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(false)
                .build(),
            contentDescription = "Waypoint image",
            modifier = modifier.aspectRatio(1f),
            placeholder = fallbackIcon,
            error = fallbackIcon,
            fallback = fallbackIcon,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Empty-state column of an icon, a message and a start hint; each part is drawn only when the
 * theme supplies it, so a theme with all three null leaves an empty column.
 */
@Composable
internal fun NoWaypointsWidget(modifier: Modifier) {
    val viewTheme: WaypointsListTemplate = LocalThemeTemplate.current.waypointsListTemplate()

    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // No waypoints icon
        viewTheme.noWaypointsIcon?.let {
            Icon(
                painter = it,
                contentDescription = "No waypoints",
                modifier = Modifier.size(viewTheme.noWaypointsSize)
            )
        }

        // No waypoints text
        viewTheme.noWaypointsText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 12.dp),
                style = viewTheme.noWaypointsStyle
            )
        }

        // Start indication text
        viewTheme.startIndicationText?.let {
            Text(
                text = it,
                modifier = Modifier,
                style = viewTheme.startIndicationStyle
            )
        }
    }
}

/**
 * Description of a waypoint that is to be displayed on the list view card
 */
@Composable
private fun Description(modifier: Modifier = Modifier, waypoint: IWaypoint) {
    // The title is bold, 16 sp and cut to one line; the description follows at 12 sp in up to two
    // lines, and only when it is present and not blank.
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Waypoint title
        Text(
            text = waypoint.waypointTitle,
            modifier = Modifier.padding(vertical = 0.dp),
            color = LocalThemeTemplate.current.genericsTemplate().text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )

        // Waypoint description
        waypoint.waypointDescription?.let {
            if (it.isNotBlank()) {
                Text(
                    text = it,
                    modifier = Modifier.padding(vertical = 0.dp),
                    color = LocalThemeTemplate.current.genericsTemplate().text,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * Preview that sets the theme resources from the preview context and draws the main full-screen
 * image background with no content.
 */
@Preview
@Composable
fun Preview() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }

    MainFullScreenImageBackground {}
}
