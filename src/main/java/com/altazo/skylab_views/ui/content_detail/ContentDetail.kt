/*
 * Builds the content detail screen in Jetpack Compose, and it can switch to a full-screen video
 * player. ContentDetailsView takes a Hilt view model, wires back handling, navigation and a
 * type-specific view model into it, then picks full-screen video or the normal layout from the
 * activity's orientation state. The normal path runs ContentDetailContent, then ContentDetailUI
 * (pull-to-refresh, shown after the first load), then ContentDetailInternal. ContentDetailInternal
 * stacks a header video over a LazyColumn whose items come from a type-specific builder or from a
 * fixed default list. The view model is the shared state: flags, tab index, orientation and
 * callbacks are read and written by all of these. The header VideoPlayerViewModel is found by the
 * header video URL key, so every lookup with that key reaches one instance.
 */
package com.altazo.skylab_views.ui.content_detail

import kotlin.jvm.internal.Ref
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.LightGray
import com.altazo.common.compose.ui.theme.DarkGray
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.video.youtube.DefaultYouTubePlayerViewModel
import com.altazo.common.compose.ui.video.youtube.YouTubePlayer as YouTubePlayerView
import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.skylab_views.ui.content_detail.providers.LocalTypeContentDetailView
import com.altazo.skylab_views.ui.content_detail.providers.LocalTypeContentDetailVM
import com.altazo.skylab_views.ui.tournaments.TournamentContentDetail
import com.altazo.views.R
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.interfaces.IContentDetailAboutSection
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.views.ui.content_detail.interfaces.IPlayableVideo
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.ui.video.VideoPlayerViewModel
import com.altazo.views.ui.video.VideoPlayerViewModelFactory
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Screen entry point. The assignments to the model below sit in the composition body, so they run
 * again on every recomposition. Each pass replaces onBack, navigationSettings, typeContentDetailVM
 * and navController with the current values, and these must be in place before
 * ContentDetailContent reads them.
 */
@Composable
fun ContentDetailsView(
    modifier: Modifier = Modifier,
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer?,
    navController: NavController

) {
    // Resolved from the current ViewModelStoreOwner, so the same instance survives recomposition
    // and configuration changes.
    val model = hiltViewModel<ContentDetailsViewModel>()

    BackHandler(enabled = false) {
        model.onBack()
    }

    // Used further down to hide the system bars in full-screen mode and show them again otherwise.
    val systemUiController = rememberSystemUiController()

    val context = LocalContext.current

    // Kept in remembered state so the onBack lambda and FullScreenVideoPlayer can reach the header
    // player model outside ContentDetailHeaderVideo.
    val videoPlayerViewModel = remember { mutableStateOf<VideoPlayerViewModel?>(null) }
    videoPlayerViewModel.apply {
        // Filled only once: a null header URL skips creation, and once a value is set it is never
        // replaced, even if the URL later changes.
        if(model.contentDetailHeaderVideoUrl != null && value == null) {
            // Uses the same key and factory as ContentDetailHeaderVideo, so within one
            // ViewModelStoreOwner both calls return the same VideoPlayerViewModel and therefore
            // the same player.
            value = viewModel<VideoPlayerViewModel>(
                key = model.contentDetailHeaderVideoUrl,
                factory = VideoPlayerViewModelFactory(url  = model.contentDetailHeaderVideoUrl)
            )
        }
    }

    // Back path used outside full screen. It restores any saved orientation, releases the header
    // player if it was ever initialized, and only then hands navigation to navigationSettings, so
    // the player is freed before the screen leaves.
    model.onBack = {
        model.originalOrientation?.let {
            // originalOrientation is filled from what setOrientation returns when back forces
            // portrait, so this puts the screen back to the orientation it had before.
            with(Utility) { context.setOrientation(it) }
        }
        videoPlayerViewModel.value?.let {
            // The release is skipped when the player was never initialized, for example when the
            // header video never rendered.
            if(it.isPlayerInitialized()) {
                videoPlayerViewModel.value?.releasePlayer()
            }
        }
        navigationSettings.onBack()
    }

    model.navigationSettings = navigationSettings
    // Looks up the type-specific view model for model.contentType through the composition local.
    // It can come back null, and then setValues is skipped through the safe call.
    model.typeContentDetailVM = LocalTypeContentDetailVM.current.getTypeContentDetailVmByType(model.contentType)
    model.typeContentDetailVM?.setValues(model)
    model.navController = navController
    // Listens for a navigation result under the "TEXT_INPUT" key. An empty string is ignored; any
    // other text is sent to onCodeInputResult as the entered code.
    model.GetResult<String>("TEXT_INPUT") { result ->
        if(result.isNotEmpty()) {
            model.onCodeInputResult(context = context, codeEntered = result)
        }
    }

    // In full screen, back closes the about video or rotates back to portrait
    BackHandler(enabled = true) {
        // The same full-screen test as the rendering branch below, so back handling always matches
        // what is on screen.
        if (model.isFullScreen(orientationState = IBaseComponentActivity.orientationState)) {
            // An about video in full screen takes priority: the first back press only clears this
            // flag and leaves the orientation alone.
            if(model.aboutVideoIsFullScreen) {
                model.aboutVideoIsFullScreen = false
            } else {
                // Forces sensor portrait and stores the value setOrientation returns in
                // originalOrientation, which onBack later uses to restore the orientation.
                model.originalOrientation = with(Utility) {
                    context.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                }
            }
        } else {
            // Outside full screen, back follows the normal path through the onBack lambda assigned
            // above.
            model.onBack()
        }
    }

    // Both branches share this theme. The loading and alert dialogs are composed after the
    // content, so they draw on top in either mode.
    AppCommonTheme3 {
        if (model.isFullScreen(orientationState = IBaseComponentActivity.orientationState)) {
            // These writes run during composition, so each recomposition in full screen sets the
            // bars hidden again.
            systemUiController.apply {
                isStatusBarVisible = false // Status bar
                isNavigationBarVisible = false // Navigation bar
                isSystemBarsVisible = false // Status & Navigation bars
            }
            // The header player model can still be null here, for example when no header URL
            // exists; the listener then skips seeking but still advances.
            FullScreenVideoPlayer(
                videoUrl = model.fullScreenVideoUrl(),
                model,
                videoPlayerViewModel = videoPlayerViewModel.value
            )
        } else {
            // Shows the bars again, so leaving full screen brings back the status and navigation
            // bars.
            systemUiController.apply {
                isStatusBarVisible = true // Status bar
                isNavigationBarVisible = true // Navigation bar
                isSystemBarsVisible = true // Status & Navigation bars
            }
            ContentDetailContent(
                modifier = modifier.fillMaxSize(),
                viewModel = model,
                appBarComposer = appBarComposer,
            )
        }
        // Both dialog hosts are composed in every mode. Whether they show depends on the model's
        // own state.
        model.DefaultLoadingDialogImpl(context = context)
        model.DefaultAlertDialogImpl(context = context)
    }
}

/**
 * Full-screen playback of whichever URL fullScreenVideoUrl() returns. It fits the video inside a
 * black background and reports play, watch and end events back to the content view model.
 */
@Composable
private fun FullScreenVideoPlayer(videoUrl: String, viewModel: IContentDetailsViewModel, videoPlayerViewModel: VideoPlayerViewModel?) {
    val modifier = Modifier
        .fillMaxSize()
        .background(Color.Black)
    VideoPlayer(
        modifier = modifier,
        videoUrl = videoUrl,
        posterUrl = videoUrl,
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT,
        listener = object: Player.Listener {


            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // Every move into the playing state reports a play. The cast throws
                // ClassCastException if the view model does not also implement IPlayableVideo.
                if(isPlaying) {
                    (viewModel as IPlayableVideo).playedVideo(viewModel.content)
                }
                // The URL decides which bookkeeping runs. The about video mirrors its play state
                // into aboutVideoIsPlaying. The header video records watchedEpisode on both start
                // and stop. A URL matching neither does nothing here.
                if(videoUrl == viewModel.contentDetailAboutVideoUrl) {
                    viewModel.aboutVideoIsPlaying = isPlaying
                } else if(videoUrl == viewModel.contentDetailHeaderVideoUrl) {
                    viewModel.watchedEpisode(viewModel.content)
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Only STATE_ENDED is handled. Every other state goes to the default listener
                // method instead.
                if(playbackState == Player.STATE_ENDED) {
                    if(viewModel.hasNextVideo()) {
                        // Rewinds the current player before advancing, so it is not left at its
                        // end when the next video is requested. With a null player model the seek
                        // is skipped, but playNextVideo still runs.
                        videoPlayerViewModel?.player?.seekTo(0)
                        viewModel.playNextVideo()
                    }
                } else {
                    super.onPlaybackStateChanged(playbackState)
                }
            }


        }
    )
}

/**
 * Thin wrapper: it attaches the app bar actions, then draws the detail UI with the given modifier.
 */
@Composable
internal fun ContentDetailContent(
    modifier: Modifier = Modifier,
    viewModel: IContentDetailsViewModel,
    appBarComposer: AppBarComposer?,
    selectContent: () -> Unit = {}
) {
    AssignAppComposer(
        viewModel = viewModel,
        composer = appBarComposer
    )
    ContentDetailUI(
        modifier = modifier,
        viewModel = viewModel
    )
}

@Composable
private fun AssignAppComposer(viewModel: IContentDetailsViewModel, composer: AppBarComposer? = null) {
    // Keyed on Unit, so it runs once when this enters the composition. Later changes to composer
    // or viewModel are not picked up, and a null composer makes it a no-op.
    LaunchedEffect(key1 = Unit, block = {
        composer?.rightActions = { AssignAppComposerRightActions(viewModel) }
    })
}

@Composable
fun ContentDetailUI(modifier: Modifier = Modifier,
                    viewModel: IContentDetailsViewModel){

    val needsOrientationLockedToPortrait = viewModel.needsOrientationLockedToPortrait

    // Resumes the view model when the screen resumes (called in the composition itself, it ran on
    // every recomposition).
    LifecycleResumeEffect(viewModel) {
        // Called on each lifecycle resume. The pause and dispose callback is left empty, so
        // nothing is undone when the screen pauses.
        viewModel.onResume()
        onPauseOrDispose { }
    }

    val modifierRefresh = modifier
    // Pull-to-refresh always wraps the screen. Before hasLoadedOnce turns true, only the refresh
    // box is shown and no detail content is built.
    viewModel.DefaultPullRefreshBox(modifier  = modifierRefresh, viewModel  = viewModel) {
        if(viewModel.hasLoadedOnce) {
            val contentDetailTemplate =
                LocalThemeTemplate.current.contentDetailTemplate()

            // IME padding shrinks the surface while the keyboard is up, so content stays above the
            // comment input.
            val modifierSurface = Modifier.imePadding()
            Surface(
                modifier = modifierSurface,
                color = contentDetailTemplate.contentDetailSurfaceColor,
                contentColor = contentDetailTemplate.contentDetailSurfaceContentColor
            ) {
                // ContentDetailUIContent returns a composable lambda, and the trailing () calls it
                // here inside the Surface.
                ContentDetailUIContent(viewModel = viewModel)()
            }
        }
    }
}




/**
 * Main detail layout: a header video, then a LazyColumn of detail items. It also holds an optional
 * dialog, a locked notice for private joinable content, and a comment editor overlaid while the
 * Comments tab is selected.
 */
@Composable
internal fun ContentDetailInternal(viewModel: IContentDetailsViewModel) {
    val density = LocalDensity.current
    // The page count is read from contentTabs.size through the lambda rather than fixed when the
    // state is created. With 3 tabs and initialLandingPage() returning 2, the pager opens on the
    // third tab.
    val pagerState = rememberPagerState(initialPage = viewModel.initialLandingPage()) { viewModel.contentTabs.size }
    val scope = rememberCoroutineScope()
    // Keyed on pagerState, so the collector restarts only if a new PagerState is remembered. Sync
    // runs one way only: pager to view model.
    LaunchedEffect(pagerState) {
        // Writes only when the page differs from currentTabIndex, so settling on the
        // already-stored page triggers no state write.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (page != viewModel.currentTabIndex) {
                viewModel.currentTabIndex = page
            }
        }
    }

    // Used only to capture the incoming layout constraints into maximumConstraints; it draws
    // nothing.
    BoxWithConstraints {
        viewModel.maximumConstraints = this.constraints
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Remembered here and passed to both the header item, which can open the dialog, and the
        // confirm button, which can close it.
        val openDialog = remember { mutableStateOf(false) }

        AnimatedVisibility(visible = openDialog.value) {
            AlertDialog(
                onDismissRequest = {
                    // Dismiss the dialog when the user clicks outside the dialog or on the back
                    // button.
                    openDialog.value = false
                },
                confirmButton = { ContentDetailInternalDialogConfirm(openDialog) },
                text = { ContentDetailInternalDialogText(viewModel = viewModel) },
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                textContentColor = MaterialTheme.colorScheme.onPrimary,
                tonalElevation = 1.dp
            )
        }

        // The header video gets a fixed portrait height across the full width.
        val heightModifier = Modifier
            .height(SharedConstants.VIDEO_DETAIL_PORTRAIT_HEIGHT)
            .fillMaxWidth()

        ContentDetailHeaderVideo(
            modifier = heightModifier,
            viewModel = viewModel
        )

        val scrollState = rememberLazyListState()


        val scrollPadding = PaddingValues(horizontal = 15.dp)

        // The type-specific builder can be null. ContentDetailInternalItems then falls back to its
        // built-in layouts.
        val contentDetailViewByType = LocalTypeContentDetailView.current.getContentDetailViewByType(viewModel.contentType)
        val contentDetailTemplate = LocalThemeTemplate.current.contentDetailTemplate()
        // LAZYCOLUMN Composers
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(contentDetailTemplate.contentDetailScrollViewBgColor),
            state = scrollState) {
            ContentDetailInternalItems(contentDetailViewByType = contentDetailViewByType, viewModel = viewModel, pagerState = pagerState, scrollPadding = scrollPadding, openDialog = openDialog, lazyColumnScope = this)
        }
        // The lock notice shows only when tabs are hidden and the content is joinable and private.
        if (!viewModel.showTabs) {
            if(viewModel.content.isJoinablePrivate()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The equal-weight boxes above and below split the free space evenly, which
                    // centers the lock icon and text vertically.
                    Box(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(R.drawable.icn_profile_locked),
                        contentDescription = "Lock",
                        modifier = Modifier
                            .padding(0.dp, 5.dp, 0.dp, 5.dp)
                            .size(102.dp),
                        contentScale = ContentScale.Fit
                    )
                    val message = stringResource(id = R.string.group_private_text)
                    val groupDetailTemplate = LocalThemeTemplate.current.groupDetailTemplate()
                    Text(
                        text = message,
                        modifier = Modifier
                            .padding(
                                horizontal = 0.dp,
                                vertical = 5.dp
                            ),
                        color = groupDetailTemplate.setToPrivateTextColor,
                        fontSize = 16.sp,
                        maxLines = 1
                    )
                    Box(modifier = Modifier.weight(1f))
                }
            }
        }
    }
    // The comment editor is drawn outside the Column, aligned to the bottom, and only while the
    // pager's current page matches the Comments tab index. Its FocusRequester is remembered inside
    // this branch, so a new one is created each time the tab is entered again.
    if (pagerState.currentPage == viewModel.findIndexOfTab(
            ContentDetailTabType.Comments
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            CommentEdit(
                viewModelComment = viewModel,
                requester = remember { FocusRequester() }
            )
        }
    }
}

/**
 * Not composable. It runs inside the LazyColumn content lambda and only registers items on the
 * given scope.
 */
private fun ContentDetailInternalItems(
    contentDetailViewByType: ((
        LazyListScope,
        ITypeContentDetailVM,
        IContentDetailsViewModel,
        PagerState,
        PaddingValues
    ) -> Unit)?,
    viewModel: IContentDetailsViewModel,
    pagerState: PagerState,
    scrollPadding: PaddingValues,
    openDialog: MutableState<Boolean>,
    lazyColumnScope: LazyListScope
) {
    // The let chain's value decides the fallback. With a builder and a type view model, the
    // builder runs and returns Unit, so run is skipped. With no builder, or with a builder but a
    // null typeContentDetailVM, the chain yields null and the when below runs instead.
    contentDetailViewByType?.let {
        viewModel.typeContentDetailVM?.let { it1 ->
            it(
                lazyColumnScope,
                it1,
                viewModel,
                pagerState,
                scrollPadding
            )
        }
    } ?: run {
        // Chooses the built-in layout by the content's type. Team and Tournament also need
        // typeContentDetailVM and add no items when it is null. Influencer and Undefined use the
        // main view model directly.
        when (viewModel.contentTypeType) {
            Type.Team -> {
                viewModel.typeContentDetailVM?.let { it1 ->
                    lazyColumnScope.TeamContentDetail(
                        viewModel = it1,
                        collapsableHeader = viewModel as ICollapsableHeader,
                        pagerState = pagerState,
                        scrollHorizontalPaddingValues = scrollPadding
                    )
                }
            }
            Type.Influencer -> {
                lazyColumnScope.InfluencerContentDetail(
                    viewModel = viewModel,
                    pagerState = pagerState,
                    scrollHorizontalPaddingValues = scrollPadding
                )
            }
            Type.Undefined -> {
                lazyColumnScope.CustomContentTypeDetail(
                    viewModel = viewModel
                )
            }
            Type.Tournament -> {
                viewModel.typeContentDetailVM?.let { it1 ->
                    lazyColumnScope.TournamentContentDetail(
                        viewModel = it1,
                        collapsableHeader = viewModel as ICollapsableHeader,
                        pagerState = pagerState,
                        scrollHorizontalPaddingValues = scrollPadding
                    )
                }
            }
            else -> {
                // Default layout: a fixed sequence of items whose order here is their order on
                // screen. ContentDetailHeaderItem returns the item content lambda, and it receives
                // openDialog so it can show the dialog.
                lazyColumnScope.item(content = ContentDetailHeaderItem(
                        viewModel = viewModel,
                        openDialog = openDialog
                    ))

                lazyColumnScope.item {
                    ContentDetailImageHeaderItem(
                        viewModel = viewModel
                    )
                }

                lazyColumnScope.item {
                    ContentDetailTextPostHeaderItem(
                        viewModel = viewModel
                    )
                }

                lazyColumnScope.item {
                    ContentDetailNameItem(
                        scrollPadding = scrollPadding,
                        viewModel = viewModel
                    )
                }

                lazyColumnScope.item {
                    ContentDetailSocialItem(
                        scrollPadding = scrollPadding,
                        viewModel = viewModel
                    )
                }

                lazyColumnScope.item {
                    ContentDetailStatsGapItem(
                        viewModel = viewModel
                    )
                }

                lazyColumnScope.item {
                    ContentDetailStatsItem(
                        scrollPadding = scrollPadding,
                        viewModel = viewModel
                    )
                }

                lazyColumnScope.item {
                    ContentDetailSubtitleItem(
                        scrollPadding = scrollPadding,
                        viewModel = viewModel
                    )
                }

                lazyColumnScope.item {
                    ContentDetailAboutItem(
                        scrollPadding = scrollPadding,
                        viewModel = viewModel
                    )
                }

                lazyColumnScope.item(content = ContentDetailAboutCtaItem(
                        viewModel = viewModel
                    ))

                // ContentDetailAssetsGap takes no arguments and is added whether or not any asset
                // items follow.
                lazyColumnScope.item {
                    ContentDetailAssetsGap(
                    )
                }

                // One lazy item is produced per assetContentMetaData entry, so an empty list adds
                // nothing.
                with(viewModel.content) {
                    lazyColumnScope.items(assetContentMetaData) { asset ->
                        ContentDetailAssetItem(
                            asset = asset,
                            viewModel = viewModel
                        )
                    }
                }

                // ContentDetailTabsItem also returns a content lambda. It gets the pager state
                // shared with the tab content item below.
                lazyColumnScope.item(content = ContentDetailTabsItem(
                        viewModel = viewModel,
                        pagerState = pagerState
                    ))

                lazyColumnScope.item {
                    // Receives the list scope wrapped in an ObjectRef, and the returned lambda is
                    // called with this item's LazyItemScope.
                    ContentDetailTabContentItem(
                        viewModel = viewModel,
                        scopeRef = Ref.ObjectRef<LazyListScope?>().apply { element = lazyColumnScope },
                        pagerState = pagerState
                    )(this)
                }
            }
        }
    }
}

/**
 * Header video above the list. It draws only when the header flag is set and the content is valid,
 * and it reports play, watch and end events like the full-screen player.
 */
@Composable
private fun ContentDetailHeaderVideo(
    modifier: Modifier = Modifier,
    viewModel: IContentDetailsViewModel) {
    // UI HEADER VIDEO
    if(viewModel.showContentDetailHeaderVideo) {
        if(viewModel.content.isValid()) {
            // Landscape zooms to fill the area; any other orientation keeps the fixed height and
            // scales the width to match.
            val videoAspectRatio = if(IBaseComponentActivity.orientationState == Configuration.ORIENTATION_LANDSCAPE) {
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            } else {
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            }
            // Same key and factory as in ContentDetailsView, so this returns the shared instance
            // whose player is rewound when a video ends.
            val videoPlayerViewModel = viewModel<VideoPlayerViewModel>(
                key = viewModel.contentDetailHeaderVideoUrl,
                factory = VideoPlayerViewModelFactory(url  = viewModel.contentDetailHeaderVideoUrl)
            )

            val contentDetailTemplate = LocalThemeTemplate.current.contentDetailTemplate()
            VideoPlayer(
                modifier = modifier.background(contentDetailTemplate.contentDetailVideoPlayerBgColor),
                videoUrl = viewModel.contentDetailHeaderVideoUrl,
                posterUrl = viewModel.contentDetailHeaderVideoUrl,
                resizeMode = videoAspectRatio,
                listener = object: Player.Listener {
                    // Unlike the full-screen listener, watchedEpisode runs on every play state
                    // change whatever the URL. playedVideo runs only when playback starts.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        if(isPlaying) {
                            (viewModel as IPlayableVideo).playedVideo(viewModel.content)
                        }
                        viewModel.watchedEpisode(viewModel.content)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Here the default handler runs first for every state, and the
                        // end-of-video advance follows.
                        super.onPlaybackStateChanged(playbackState)
                        if(playbackState == Player.STATE_ENDED) {
                            if(viewModel.hasNextVideo()) {
                                // Rewinds before playNextVideo, so the player is not left at its
                                // end when the next video is requested.
                                videoPlayerViewModel.player.seekTo(0)
                                viewModel.playNextVideo()
                            }
                        }
                    }
                }
            )
        }
    }
}


/**
 * Inside a Row, weight(1f) gives the name all the width left over by its siblings. Long names are
 * cut at two lines with an ellipsis, and nothing is drawn when the flag is off.
 */
@Composable
fun RowScope.ContentDetailName(
    viewModel: IContentDetailName) {
    if(viewModel.showContentDetailName) {
        val contentDetailTemplate = LocalThemeTemplate.current.contentDetailTemplate()
        Text(
            modifier = Modifier.weight(1f),
            text = viewModel.contentDetailName,
            textAlign = TextAlign.Start,
            style = contentDetailTemplate.contentDetailNameTextStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2

        )
    }
}

/**
 * Same name text as ContentDetailName, followed by a timestamp in the same Row. Each part depends
 * on its own flag, from a different view model.
 */
@Composable
fun RowScope.ContentDetailNamePost(
    viewModel: IContentDetailName,
    viewModelAboutSection: IContentDetailAboutSection) {
    if(viewModel.showContentDetailName) {
        val contentDetailTemplate = LocalThemeTemplate.current.contentDetailTemplate()
        Text(
            modifier = Modifier.weight(1f),
            text = viewModel.contentDetailName,
            textAlign = TextAlign.Start,
            style = contentDetailTemplate.contentDetailNameTextStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }

    if(viewModelAboutSection.showContentDetailAboutTime) {
        Spacer(modifier = Modifier.height(10.dp))
        val context = LocalContext.current
        // timeAgo gets the composition's context, so the relative time text is formatted with the
        // app's resources.
        ShowTimestamp(
            timestampString = viewModelAboutSection.content.timeAgo(context = context)
        )
    }
}



/**
 * About block: an optional play icon on the left and a column of about fields on the right. Each
 * field is shown only when its own flag is set. The CTA button goes through the main view model's
 * navigation settings.
 */
@Composable
internal fun ContentDetailAbout(viewModel: IContentDetailAboutSection, viewModelMain: IContentDetailsViewModel) {
    val context = LocalContext.current
    if(viewModel.showAboutSection) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both columns use weight(1f). With the play icon shown, each takes half the row;
            // without it, the text column takes the full width.
            if(viewModel.showContentDetailAboutVideo) {
                // Coil loads the white play drawable with a crossfade.
                val imageRequestBuilder = ImageRequest.Builder(context)
                val imageRequest =
                    imageRequestBuilder.data(R.drawable.ic_play_white).crossfade(true).build()
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.CenterHorizontally)
                            .clickable(onClick = {
                                viewModel.aboutVideoIsFullScreen = true
                            }),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillHeight
                    )
                }
            }

            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fields stack in this order: episode number, about text, title, timestamp,
                // subtitle, VIP row, description, CTA.
                if(viewModel.showContentDetailAboutEpisodeNumber) {
                    val genericsTemplate = LocalThemeTemplate.current.genericsTemplate()
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = 3.dp
                            ),
                        text = viewModel.contentDetailAboutEpisodeNumber,
                        color = genericsTemplate.text,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                }

                if(viewModel.showContentDetailAboutText) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = 3.dp
                            ),
                        text = viewModel.contentDetailAboutText.uppercase(),
                        color = LightGray,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                }

                if(viewModel.showContentDetailAboutTitle) {
                    // The alternate flag switches the title to DarkGray; otherwise it uses the
                    // theme's generic text color.
                    val showAlternateColor = viewModel.showAlternateColor

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = 3.dp
                            ),
                        text = viewModel.contentDetailAboutTitle,
                        color = if (showAlternateColor) {
                            DarkGray
                        } else {
                            val genericsTemplate = LocalThemeTemplate.current.genericsTemplate()
                            genericsTemplate.text
                        },
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                }

                if(viewModel.showContentDetailAboutTime) {
                    ShowTimestamp(
                        timestampString = viewModel.content.timeAgo(context = context)
                    )
                }

                if(viewModel.showContentDetailAboutSubtitle) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = 7.dp
                            ),
                        text = viewModel.contentDetailAboutSubtitle.uppercase(),
                        color = LightGray,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                }
                if(viewModel.showContentDetailVIPInfo) {
                    Row(modifier=Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // The VIP icon is circle-cropped and drawn at 22dp, followed by the VIP
                        // name in bold and the title in normal weight.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(viewModel.contentDetailAboutVIPIconUrl)
                                .transformations(CircleCropTransformation())
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .align(Alignment.CenterVertically)
                                .size(22.dp),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop
                        )
                        val genericsTemplate = LocalThemeTemplate.current.genericsTemplate()
                        Text(text = viewModel.contentDetailAboutVIPName,  color = genericsTemplate.text, fontSize = 12.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
                        Text(text = viewModel.contentDetailAboutVIPTitle,  color = genericsTemplate.text, fontSize = 12.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
                    }
                }
                if(viewModel.showContentDetailAboutDescription) {
                    val genericsTemplate = LocalThemeTemplate.current.genericsTemplate()
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = viewModel.contentDetailAboutDescription,
                        color = genericsTemplate.text,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Start
                    )
                }

                if (viewModel.showContentDetailAboutCTAButton) {
                    Spacer(
                        modifier = Modifier
                            .height(20.dp)
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        val genericsTemplate = LocalThemeTemplate.current.genericsTemplate()

                        val imageResId = R.drawable.icn_news_more_menu
                        val icnAlert = painterResource(id = imageResId)
                        // Pill button with the more-menu icon after the text, on a transparent
                        // background.
                        GenericPillButtonWithText(
                            text = viewModel.contentDetailAboutCTAButtonText,
                            icon = icnAlert,
                            iconSize = 24.dp,
                            contentPadding = PaddingValues(
                                start = 5.dp
                            ),
                            iconPlacement = Alignment.End,
                            textColor = genericsTemplate.text,
                            containerColor = Color.Transparent,
                            onClick = {
                                val action = viewModel.contentDetailAboutCTAValue
                                val externalLinksInExternalBrowser = if (action != null) {
                                    // Worked cases: a null action gives true. An action equal to
                                    // Constants.externalUrl, ignoring case, gives false. Any other
                                    // string gives true. The flag is then passed with the CTA link
                                    // and the main scope to toInternalBrowser.
                                    !Constants.externalUrl.contentEquals(action, ignoreCase = true)
                                } else {
                                    true
                                }
                                viewModelMain.navigationSettings.toInternalBrowser(viewModelMain.scope, viewModelMain.contentDetailAboutCTALink, externalLinksInExternalBrowser)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * A single line of time-remaining text, cut with an ellipsis. Centered, titleLarge style by
 * default.
 */
@Composable
fun ContentDetailTimeRemaining(timeRemaining:String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Center, style: TextStyle = MaterialTheme.typography.titleLarge) {
    Text(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp
            ),
        text = timeRemaining,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}


@Composable
fun showYoutubeContent(modifier: Modifier, file_name: String, viewModel: IContentDetailsViewModel) {

    // Remembered per file_name, so a later change to file_name reloads the player. An empty
    // videoId renders nothing.
    val youTubePlayerViewModel = remember(file_name) { DefaultYouTubePlayerViewModel(file_name, false, false) }
    if(youTubePlayerViewModel.videoId.isNotEmpty()) {
        // The player fills the space the caller's modifier gives it, on the topic template's
        // YouTube background color.
        val youTubePlayerModifier = modifier
            .fillMaxSize()
        val topicTemplate =
            LocalThemeTemplate.current.topicDetailTemplate()
        YouTubePlayerView(
            modifier = youTubePlayerModifier
                .background(topicTemplate.topicDetailPostYouTubePlayerBackgroundColor),
            viewModel = youTubePlayerViewModel,
            listener = object : YouTubePlayerListener {
                override fun onApiChange(youTubePlayer: YouTubePlayer) {
                    TODO("Not yet implemented")
                }

                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    TODO("Not yet implemented")
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                }

                override fun onPlaybackQualityChange(
                    youTubePlayer: YouTubePlayer,
                    playbackQuality: PlayerConstants.PlaybackQuality
                ) {
                    TODO("Not yet implemented")
                }

                override fun onPlaybackRateChange(
                    youTubePlayer: YouTubePlayer,
                    playbackRate: PlayerConstants.PlaybackRate
                ) {
                    TODO("Not yet implemented")
                }

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    TODO("Not yet implemented")
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                    // Only the PLAYING state is acted on. It reports a play through
                    // IPlayableVideo, so the view model must implement that interface; all other
                    // states are ignored.
                    when (state) {
                        PlayerConstants.PlayerState.PLAYING -> {  (viewModel as IPlayableVideo).playedVideo(viewModel.content) }
                        else -> { }
                    }
                }

                override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                    TODO("Not yet implemented")
                }

                override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                    TODO("Not yet implemented")
                }

                override fun onVideoLoadedFraction(
                    youTubePlayer: YouTubePlayer,
                    loadedFraction: Float
                ) {
                    TODO("Not yet implemented")
                }
            }
        )
    }
}


@Composable
private fun PreviewAboutSectionSeries() {
    // Fixed sample implementation of IContentDetailAboutSection. Its flags would make
    // ContentDetailAbout show the about text, title, timestamp, subtitle, VIP row, description and
    // CTA, and hide the play icon and episode number.
    val viewModel = object: IContentDetailAboutSection  {
        override val showContentDetailAboutVideo: Boolean = false

        fun setContent(value: Content) {

        }

        override var aboutVideoIsPlaying: Boolean = false
        override var aboutVideoIsFullScreen: Boolean = false

        override val content: Content
            get() = TODO("Not yet implemented")
        override val contentDetailName: String
            get() = "Shazaam! Shabaam!"
        override val contentDetailHandleName: String
            get() = "@shazaam!"
        override val contentDetailAboutText: String
            get() {
                return "about"
            }
        override val contentDetailAboutTitle: String
            get() {
                return "The Bright Side"
            }
        override val contentDetailAboutSubtitle: String
            get() {
                return "National Lampoon"
            }
        override val contentDetailAboutEpisodeNumber: String
            get() {
                return "0"
            }
        override val contentDetailAboutDescription: String
            get() {
                return "The Bright Side in an internet show produced in association with National Lampoon where Jordan tries to find the positives of various negative things in life."
            }
        override val contentDetailAboutVideoUrl: String
            get() {
                return ""
            }
        override val contentDetailAboutVIPIconUrl: String
            get() {
                return "https://media.example/media/2013/11/27/2310312-thumb148.png"
            }
        override val contentDetailAboutVIPName: String
            get() {
                return "Jordan Avery"
            }
        override val contentDetailAboutVIPTitle: String
            get() {
                return " - star"
            }
        override val contentDetailAboutCTAButtonText: String
            get() {
                return "Company Site"
            }
        override val contentDetailAboutCTALink: String
            get() {
                return "https://corp.example"
            }
        override val contentDetailAboutCTAValue: String
            get() {
                return "external"
            }
        override val showAboutSection: Boolean
            get() {
                return true
            }
        override val showAlternateColor: Boolean
            get() {
                return false
            }
        override val showContentDetailAboutCTAButton: Boolean
            get() {
                return true
            }
        override val showContentDetailAboutDescription: Boolean
            get() {
                return true
            }
        override val showContentDetailAboutEpisodeNumber: Boolean
            get() {
                return false
            }
        override val showContentDetailAboutSubtitle: Boolean
            get() {
                return true
            }
        override val showContentDetailAboutText: Boolean
            get() {
                return true
            }
        override val showContentDetailAboutTime: Boolean
            get() {
                return true
            }
        override val showContentDetailAboutTitle: Boolean
            get() {
                return true
            }
        override val showContentDetailHandleName: Boolean
            get() {
                return false
            }
        override val showContentDetailName: Boolean
            get() {
                return false
            }
        override val showContentDetailVIPInfo: Boolean
            get() {
                return true
            }

    }
}


@Composable
private fun PreviewContentDetailCategory() {
    val context = LocalContext.current
    // Sets the theme template's resource provider to this context's resources before the theme and
    // preview body are composed.
    IThemeTemplate.setResources {
        context.resources
    }
    // The preview body is wrapped in the same theme the real screen uses, so template colors and
    // styles resolve the same way.
    AppCommonTheme3 {
        ContentDetailPreviewBody()
    }
}
