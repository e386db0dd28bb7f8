/*
 * Renders a read-only waypoint detail screen from an IWaypointDetailViewModel: a square cropped
 * image or a fallback icon, then a title card and an about card, all in a scrolling column.
 * WaypointDetailView installs a back handler and the theme. WaypointDetailContent then registers
 * the app bar slots through AssignAppBar before drawing the body. System back presses and the app
 * bar back icon both go through onBack to the view model's navigation settings. When the view
 * model reports isAlbumAdmin, the app bar shows an edit button that opens the management screen in
 * EDIT mode for the same trail and waypoint.
 */
package com.altazo.views.ui.waypoints

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.PreviewStringResourceProvider
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.views.ui.app_bar.icon.EditButtonIcon
import com.altazo.views.utility.navigation.destinationparameters.WaypointManagementNavigationParameters

/**
 * Preview content built on a view model with preview user and string providers, nulls for the two
 * positional dependencies and an empty saved state; it passes no app bar composer, so AssignAppBar
 * does nothing.
 */
internal val waypointDetailPreview =
    @Composable {
        WaypointDetailContent(
            WaypointDetailViewModel(
                PreviewLoggedInUserProvider(),
                PreviewStringResourceProvider(LocalContext.current),
                null,
                null,
                savedStateHandle = SavedStateHandle()
            )
        )
    }

/**
 * App bar title composable that reads both its text and its style from the waypoint detail theme
 * template.
 */
internal val waypointDetailAppBarTitle =
    @Composable {
        TopAppBarTitleText3(
            Modifier,
            text = LocalThemeTemplate.current.waypointDetailTemplate().appBarTitle,
            textStyle = LocalThemeTemplate.current.waypointDetailTemplate().appBarTitleTextStyle
        )
    }

@Preview
@Composable
fun PreviewWaypointDetail() {
    val context = LocalContext.current
    // Gives the theme template the preview context's resources before the theme is composed.
    IThemeTemplate.resources = { context.resources }
    AppCommonTheme3 {
    }
}

@Composable
fun WaypointDetailView(
    viewModel: IWaypointDetailViewModel,
    appBarComposer: AppBarComposer
) {
    // Routes the system back gesture to the same handler that the app bar back icon uses.
    BackHandler { onBack(viewModel) }
    AppCommonTheme3 {
        WaypointDetailContent(
            viewModel,
            appBarComposer
        )
    }
}

// Delegates back navigation to the view model's navigation settings.
private fun onBack(viewModel: IWaypointDetailViewModel) {
    viewModel.navigationSettings.onBack()
}

@Composable
fun WaypointDetailContent(
    viewModel: IWaypointDetailViewModel,
    appBarComposer: AppBarComposer? = null
) {
    AssignAppBar(viewModel, appBarComposer)
    WaypointDetailUI(viewModel)
}

@Composable
fun WaypointDetailUI(viewModel: IWaypointDetailViewModel) {
    // The list state lives on the view model, so the scroll position lasts as long as the view
    // model does; it is remembered only the first time, and later compositions reuse the stored
    // one.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    val viewTheme = LocalThemeTemplate.current.waypointDetailTemplate()

    Surface(
        color = viewTheme.surfaceColor,
        contentColor = viewTheme.contentColor
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState,
        ) {
            item {
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .size(viewTheme.waypointImageSize),
                    contentAlignment = Alignment.TopStart
                ) {

                    // A blank URL, including an empty one, skips the image request entirely and
                    // shows the theme fallback icon instead.
                    if (viewModel.waypointImageUrl.isBlank()) {
                        Icon(
                            painter = viewTheme.fallbackIcon,
                            contentDescription = "App Logo",
                            modifier = Modifier
                                .background(viewTheme.surfaceColor)
                        )
                    } else {
                        val context = LocalContext.current
                        val imageRequest = ImageRequest.Builder(context)
                            .data(viewModel.waypointImageUrl)
                            .crossfade(false)
                            .build()
                        // The fallback icon covers loading, failure and a null model; the square
                        // aspect ratio with Crop fills the themed box without distortion.
                        AsyncImage(
                            model = imageRequest,
                            contentDescription = "Waypoint image",
                            modifier = Modifier
                                .aspectRatio(1f),
                            placeholder = viewTheme.fallbackIcon,
                            error = viewTheme.fallbackIcon,
                            fallback = viewTheme.fallbackIcon,
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }

            // The title card is padded on all sides, while the about card below pads only
            // horizontally, so the gap between the two cards is this card's 16 dp bottom padding.
            item {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    shape = viewTheme.textCardSurfaceShape,
                    color = viewTheme.textCardSurfaceColor
                ) {
                    Text(
                        text = viewModel.waypointTitle,
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .fillMaxWidth(),
                        style = viewTheme.titleStyle
                    )
                }
            }

            item {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    shape = viewTheme.textCardSurfaceShape,
                    color = viewTheme.textCardSurfaceColor,
                ) {
                    Text(
                        text = viewModel.waypointAbout,
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .fillMaxWidth(),
                        style = viewTheme.aboutStyle
                    )
                }
            }
        }
    }
}

@Composable
private fun AssignAppBar(
    viewModel: IWaypointDetailViewModel,
    appBarComposer: AppBarComposer?
) {
    val context = LocalContext.current
    // Keyed on Unit, so the slots are assigned once when this enters composition; the lambdas read
    // the view model when the app bar composes them, not when the effect runs.
    LaunchedEffect(Unit) {
        // With a null composer, as in the preview, every assignment is skipped.
        appBarComposer?.leftActions = {
            BackNavigationIcon(onBack = { onBack(viewModel) })
        }

        appBarComposer?.title = {
        }

        appBarComposer?.rightActions = {
            if (viewModel.isAlbumAdmin) {
                val viewTheme = LocalThemeTemplate.current.waypointDetailTemplate()
                EditButtonIcon(viewTheme.waypointEditIcon) {
                    // Opens management in EDIT mode, passing the waypoint id as the content album
                    // id alongside the trail id.
                    viewModel.navigationSettings.toDestination(
                        WaypointManagementNavigationParameters(
                            trailId = viewModel.trailId,
                            contentAlbumId = viewModel.waypointId,
                            managementMode = ContentManagementMode.EDIT
                        )
                    )
                }
            }
        }


    }
}
