/*
 * Builds the live-stream screen in Compose: a YouTube player when watching or a camera preview
 * when broadcasting, with chat messages laid over it and a chat input row beneath. LiveStream gets
 * a Hilt view model and wires navigation settings and a chat view model into it. It then shows or
 * hides a progress indicator, registers app bar actions and hands off to LiveStreamView.
 * LiveStreamView stacks LiveStreamContent under the chat list, and LiveStreamContent picks
 * WatchLiveStream or CreateLiveStream from the view model's mode. All of them read state from one
 * BaseLiveStreamViewModel and its chatViewModel, whose lazy list state is shared by the message
 * list and the input row.
 */
package com.altazo.views.ui.livestream

import com.altazo.common.compose.ui.appbar.composer.interfaces.setRightActions
import com.altazo.common.compose.ui.appbar.composer.interfaces.setTitle
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.SwitchCamera
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.video.youtube.YouTubePlayer
import com.altazo.views.R
import com.altazo.views.ui.camera.LiveStreamCameraView
import com.altazo.views.ui.chat.Messages
import com.altazo.views.ui.chat.UserInput
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.utility.CheckAcceptedImageDataStorageDialog
import com.altazo.views.ui.view_model.interfaces.DefaultLiveStreamCameraViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch

private const val TAG = "LiveStream"

@Preview
@Composable
fun PreviewLiveStream() {
    val localContext = LocalContext.current
    // The theme template is given the context's getResources function before any themed composable
    // below reads it.
    IThemeTemplate.setResources(localContext::getResources)
    // The keys mimic the arguments the view model is built with; the mode is stored as the ordinal
    // of WATCH rather than as the enum itself.
    val savedStateHandle = SavedStateHandle().also {
        it["live_stream_id"] = -1L
        it["live_stream_title"] = "Preview Title"
        it["live_stream_is_private"] = false
        it["live_stream_chat_enabled"] = true
        it["live_stream_mode"] = LiveStreamMode.WATCH.ordinal
    }
    // Only the logged-in user provider and the saved state are real here. WATCH mode keeps
    // LiveStreamContent off the CREATE branch, which asserts accountRepository and
    // loggedInUserProvider non-null. Enabling chat makes both chat panes visible in the preview.
    BaseLiveStreamViewModel(
        null,
        null,
        null,
        PreviewLoggedInUserProvider(),
        null,
        savedStateHandle,
        null
    ).apply { liveStreamChatEnabled = true }.also { viewModel ->
        val snackbarHostState = remember { SnackbarHostState() }
        MainFullScreenImageBackground {
            AppCommonTheme3 {
                LiveStreamView(viewModel = viewModel, snackbarHostState = snackbarHostState)
            }
        }
    }
}

@Composable
fun LiveStream(
    modifier: Modifier = Modifier,
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer?
) {
    // This block runs on every recomposition, but hiltViewModel returns the same scoped instances,
    // so the assignments just repeat the same wiring.
    hiltViewModel<LiveStreamViewModel>().apply {
        masterNavigationSettings = navigationSettings
        chatViewModel = hiltViewModel()
        chatViewModel.navigationSettings = navigationSettings
    }.also { viewModel ->
        val snackbarHostState = remember { SnackbarHostState() }
        // The system back press goes through the same close handler as the app bar's Close button.
        BackHandler { viewModel.onClickedClose() }
        val localContext = LocalContext.current
        // Progress is shown only while creating a stream and either setting it up or ending it. If
        // both flags are set, the setting-up message wins because it is checked first. Any other
        // state hides the indicator, and this is re-evaluated on each recomposition.
        if (viewModel.liveStreamMode == LiveStreamMode.CREATE && (viewModel.isSettingUpLiveStream || viewModel.isEndingLiveStream))
            (when {
                viewModel.isSettingUpLiveStream -> stringResource(R.string.setting_up_livestream)
                viewModel.isEndingLiveStream -> stringResource(R.string.ending_livestream)
                else -> stringResource(R.string.loading)
            }).let { progressMessage -> Utility.showIndeterminateProgress(localContext, progressMessage) }
        else Utility.hideIndeterminateProgress(localContext)
        AssignAppBarComposer(viewModel = viewModel, appBarComposer = appBarComposer)
        LiveStreamView(viewModel = viewModel, snackbarHostState = snackbarHostState)
    }
}

/**
 * Keyed on Unit, the effect sets the title and actions once per time this enters composition. The
 * actions lambda is composable and reads the mode when it composes, so Switch Camera appears only
 * in CREATE mode, while Close always appears.
 */
@Composable
private fun AssignAppBarComposer(viewModel: BaseLiveStreamViewModel, appBarComposer: AppBarComposer?) {
    val localContext = LocalContext.current
    val localKeyboardController = LocalSoftwareKeyboardController.current
    LaunchedEffect(key1 = Unit) {
        appBarComposer?.setTitle { Text(text = stringResource(id = R.string.live_stream)) }
        appBarComposer?.setRightActions {
            if(viewModel.liveStreamMode == LiveStreamMode.CREATE)
                TopAppBarIconButton3(
                    imageVector = Icons.Outlined.SwitchCamera,
                    colorFilter = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text),
                    onClick = { viewModel.switchCamera() }
                )
            TopAppBarIconButton3(
                imageVector = Icons.Outlined.Close,
                colorFilter = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text),
                onClick = { viewModel.onClickedClose() }
            )
        }
    }
}

/**
 * The Column gives the Box all height left over after the chat input row; the caller's modifier
 * goes on that Box, not on the Column.
 */
@Composable
fun LiveStreamView(modifier: Modifier = Modifier, viewModel: BaseLiveStreamViewModel, snackbarHostState: SnackbarHostState) {
    Surface(
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = modifier.weight(1f)) {
                LiveStreamContent(modifier = Modifier.fillMaxSize(), viewModel = viewModel, snackbarHostState = snackbarHostState)
                // Declared after the content inside the Box, so the chat list draws on top of the
                // video or camera.
                androidx.compose.animation.AnimatedVisibility(visible = viewModel.liveStreamChatEnabled) {
                    val localConfiguration = LocalConfiguration.current
                    // Top padding leaves the upper screen clear. For example, a portrait height of
                    // 800dp gives about 266.7dp of padding. A landscape height of 400dp gives
                    // 400/7 ≈ 57.1dp, and a width of 900dp adds 300dp of end padding. Any result
                    // under 55dp is raised to 55dp.
                    val contentPaddingValues = when(viewModel.liveStreamOrientation) {
                        LiveStreamOrientation.PORTRAIT -> PaddingValues(top = (localConfiguration.screenHeightDp.dp/3).coerceAtLeast(55.dp))
                        LiveStreamOrientation.LANDSCAPE -> PaddingValues(top = (localConfiguration.screenHeightDp.dp/7).coerceAtLeast(55.dp), end = localConfiguration.screenWidthDp.dp/3)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The list state is created once and stored on the chat view model, so
                    // UserInput's resetScroll can scroll the same list. It exists only after this
                    // overlay has composed at least once.
                    if(!viewModel.chatViewModel.isLazyListStateInitialized())  viewModel.chatViewModel.lazyListState = rememberLazyListState()
                    Messages(
                        viewModel = viewModel.chatViewModel,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Transparent)
                            .padding(contentPaddingValues)
                    )
                }
            }
            // Sits below the weighted Box, so the input row never covers the stream.
            AnimatedVisibility(visible = viewModel.liveStreamChatEnabled) {
                // resetScroll launches into this composition-bound scope and jumps the shared list
                // to item 0.
                val coroutineScope = rememberCoroutineScope()
                UserInput(
                    viewModel = viewModel.chatViewModel,
                    onMessageSent = {
                        viewModel.chatViewModel.sendMessage(it)
                    },
                    modifier = Modifier,
                    resetScroll = {
                        coroutineScope.launch { viewModel.chatViewModel.lazyListState.scrollToItem(0) }
                    },
                    surfaceColor = LocalThemeTemplate.current.chatConversationTemplate().conversationUserInputContainerColor
                )
            }
        }
    }
}

@Composable
fun LiveStreamContent(modifier: Modifier = Modifier, viewModel: BaseLiveStreamViewModel, snackbarHostState: SnackbarHostState) {
    // Both system bars are made transparent with light icons in a SideEffect, which runs after
    // each successful composition. Bar visibility, by contrast, is set directly during
    // composition.
    val systemUiController = rememberSystemUiController()
    val useDarkIcons = false

    SideEffect {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = useDarkIcons
        )

        systemUiController.setNavigationBarColor(
            color = Color.Transparent,
            darkIcons = useDarkIcons
        )
    }
    systemUiController.isSystemBarsVisible = false

    val localContext = LocalContext.current
    // Any mode other than WATCH or CREATE renders nothing.
    when (viewModel.liveStreamMode) {
        LiveStreamMode.WATCH -> WatchLiveStream(modifier = modifier, viewModel = viewModel)
        // The broadcast path passes CreateLiveStream as the dialog's content lambda. The !!
        // assertions throw if the account repository or the user provider is null.
        LiveStreamMode.CREATE -> CheckAcceptedImageDataStorageDialog(
            context = localContext,
            accountRepository = viewModel.accountRepository!!,
            user = viewModel.loggedInUserProvider!!.loggedInUser
        ) {
            CreateLiveStream(modifier = modifier.fillMaxSize(), viewModel = viewModel, snackbarHostState = snackbarHostState)
        }
        else -> Unit
    }
}

@Composable
fun WatchLiveStream(modifier: Modifier = Modifier, viewModel: BaseLiveStreamViewModel) {
    // Nothing is drawn until a video id is set. The orientation is then locked to sensor landscape
    // for LANDSCAPE and to sensor portrait for any other value.
    if(viewModel.youTubePlayerViewModel.videoId.isNotEmpty()) {
        if(viewModel.liveStreamOrientation == LiveStreamOrientation.LANDSCAPE)
            Utility.SetScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        else Utility.SetScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        YouTubePlayer(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black),
            viewModel = viewModel.youTubePlayerViewModel
        )
    }
}

@Composable
fun CreateLiveStream(modifier: Modifier = Modifier, viewModel: BaseLiveStreamViewModel, snackbarHostState: SnackbarHostState) {
    // Same orientation lock as watching: LANDSCAPE locks sensor landscape and anything else locks
    // sensor portrait.
    if(viewModel.liveStreamOrientation == LiveStreamOrientation.LANDSCAPE)
        Utility.SetScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
    else Utility.SetScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
    val localContext = LocalContext.current
    // The camera view model is kept across recompositions and rebuilt only when the ingestion
    // address changes, taking that address and the current camera facing.
    with(remember(viewModel.ingestionAddress) {
        DefaultLiveStreamCameraViewModel(
            context = localContext,
            ingestionAddress = viewModel.ingestionAddress,
            cameraFacing = viewModel.cameraFacing
        )
    }) {
        // Camera facing is not a remember key, so a switchCamera change is pushed into the
        // existing camera view model instead of rebuilding it.
        if(cameraFacing != viewModel.cameraFacing) cameraFacing = viewModel.cameraFacing
        LiveStreamCameraView(
            modifier = modifier.fillMaxSize(),
            snackbarHostState = snackbarHostState,
            viewModel = this
        )
    }
}
