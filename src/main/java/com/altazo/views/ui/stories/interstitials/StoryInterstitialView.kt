/*
 * Shows a story question screen with an optional director video, the question text, the answer
 * time limit and a start button at the bottom. The button stays hidden until the video reaches its
 * ended state, unless the theme overrides this. Tapping it asks for camera and audio permission,
 * and a grant opens an alert dialog tagged with NAVIGATE_TO_RECORD_VIEW. StoryInterstitialView
 * listens for that dialog's result, and on CONFIRM it navigates to the recording route built from
 * the album id and the question uuid. The view model's question, interstitialContent and
 * nextButtonEnabled are the state shared across these steps.
 */
package com.altazo.views.ui.stories.interstitials

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.Player
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.common.utility.convertToTime
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.dialog.alert.AlertDialogAction
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters

/**
 * The dialog opened in ShowNextButton and the GetResult listener in StoryInterstitialView must
 * both use this key, or the confirm result never reaches the listener.
 */
const val NAVIGATE_TO_RECORD_VIEW = "NAVIGATE_TO_RECORD_VIEW"

@Composable
@Preview("Story interstitial view")
private fun Preview(){
    val context = LocalContext.current
    // The resources provider is set before the theme is composed so the theme template can resolve
    // resources; the theme body is empty, so the preview renders none of the interstitial content.
    IThemeTemplate.setResources{
        context.resources
    }
    AppCommonTheme3 {
    }
}

@Composable
fun StoryInterstitialView(
    modifier: Modifier = Modifier,
    viewModel: IStoryInterstitialViewModel
){
    MainFullScreenImageBackground {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Display video

            ShowVideo(
                modifier = Modifier.fillMaxWidth(),
                videoPath = viewModel.question?.directorVideoPath,
                viewModel = viewModel
            )
            Spacer(modifier = Modifier.height(20.dp))

            // Falling back to an empty string means ShowTitle's null branch is never reached from
            // here, and a Text is always composed.
            val displayText = viewModel.question?.displayText ?: ""
            ShowTitle(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(),
                title = displayText
            )

            Spacer(modifier = Modifier.height(100.dp))

            ShowAnswerTimeLimit(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(),
                time = convertTimeToString(viewModel.question?.answerLimitSeconds)
            )

            // The weighted spacer takes up the remaining column height, which pushes the start
            // button toward the bottom above the fixed 60dp gap.
            Spacer(modifier = Modifier.weight(1f))

            //Display start button
            ShowNextButton(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(),
                model = viewModel
            )

            Spacer(modifier = Modifier.height(60.dp))
        }

    }


    // The dialog result is only observed when the view model also implements the results
    // interface; otherwise a CONFIRM from the dialog is not handled by this view.
    if(viewModel is IViewModelSetGetResultsAndParams) {
        viewModel.GetResult<AlertDialogAction>(NAVIGATE_TO_RECORD_VIEW) { resultObj: AlertDialogAction ->
            when(resultObj){
                AlertDialogAction.CONFIRM -> {
                    val interstitialContent = viewModel.interstitialContent
                    val albumId = interstitialContent?.albumId
                    // The question uuid is only taken when interstitialContent exists, so both
                    // values depend on it being set.
                    val interstitialQuestionUuid = interstitialContent?.let {
                        viewModel.question?.questionUuid
                    }
                    // Both ids must be present; for example, a known album id with a null question
                    // falls through to the "unavailable" alert instead of navigating.
                    if (albumId != null && interstitialQuestionUuid != null) {
                        viewModel.navigationSettings.toDestination(object: IDestinationParameters{
                            // The route is computed by the getter each time it is read, from the
                            // album id and question uuid captured above.
                            override val route: String
                                get() = Screen.StoryRecording.createRoute(contentId = albumId, questionUuid = interstitialQuestionUuid)
                        })
                    }
                    else{
                        viewModel.navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(
                            title = "Whoops!",
                            message = "I'm sorry but that feature is currently unavailable",
                            confirmText = AppCommonApplication.instance.getString(R.string.ok)
                        ))
                    }

                }
                else -> {
                    //Don't do anything
                }
            }
        }
    }

}

/**
 * A null limit is passed straight to convertToTime, and a present one is widened to Long first.
 */
private fun convertTimeToString(timeSeconds: Int?): String {
    if(timeSeconds == null)
        return convertToTime(null)
    return convertToTime(timeSeconds.toLong())
}

@Composable
private fun ShowVideo(modifier: Modifier, viewModel: IStoryInterstitialViewModel, videoPath: String?) {
    // With no video path, nothing is drawn, and the player listener that enables the start button
    // is never attached.
    if(videoPath == null)
        return

    val orientationListener = IBaseComponentActivity.orientationState

    // In inspection mode a placeholder box with the same 16:9 size and background stands in for
    // the player, so the layout matches the running screen.
    if(LocalInspectionMode.current){
        Box(modifier = modifier
            .background(LocalThemeTemplate.current.contentDetailTemplate().contentDetailVideoPlayerBgColor)
            .aspectRatio(16f / 9f)
        )
        return
    }

    val videoPlayerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            // Only the ended state enables the button, and nothing in this file sets it back to
            // false, so it stays visible once playback has finished.
            if(playbackState == Player.STATE_ENDED){
                viewModel.nextButtonEnabled = true
            }
        }
    }

    // hideControls is the inverse of the theme's allowVideoControls flag.
    VideoPlayer(
        modifier = modifier
            .background(LocalThemeTemplate.current.contentDetailTemplate().contentDetailVideoPlayerBgColor)
            .aspectRatio(16f / 9f),
        key = "MarriageSignUp",
        videoUrl = videoPath,
        hideControls = !LocalThemeTemplate.current.storyInterstitialTemplate().allowVideoControls,
        repeat = false,
        listener = videoPlayerListener
    )

}



@Composable
private fun ShowTitle(modifier: Modifier, title: String?) {
    // A null title composes nothing, so no space is taken for the text.
    if(title == null)
        return

    Text(
        modifier = modifier,
        text = title,
        style = LocalThemeTemplate.current.storyInterstitialTemplate().titleStyle,
        textAlign = LocalThemeTemplate.current.storyInterstitialTemplate().titleTextAlign,
        color = LocalThemeTemplate.current.storyInterstitialTemplate().titleColor
    )
}

@Composable
private fun ShowAnswerTimeLimit(modifier: Modifier, time: String){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The theme's answerTextFormat receives the already-converted time string as its single
        // argument.
        Text(
            text =   String.format(LocalThemeTemplate.current.storyInterstitialTemplate().answerTextFormat, time),
            color = LocalThemeTemplate.current.storyInterstitialTemplate().answerTextColor,
            style = LocalThemeTemplate.current.storyInterstitialTemplate().answerTextStyle,
        )
    }

}

@Composable
private fun ShowNextButton(modifier: Modifier, model: IStoryInterstitialViewModel){
    val seconds: Int? = model.question?.answerLimitSeconds
    // This message is built before the null check on seconds below. Java's Formatter writes "null"
    // for a null argument, so formatting does not fail here.
    val dialogMessage = String.format(LocalThemeTemplate.current.storyInterstitialTemplate().timeWarningTextFormat, seconds)
    // +++++++++++++++++++++++++++++++++++++++
    // Permissions to be sure that we can access content
    // +++++++++++++++++++++++++++++++++++++++
    //region PERMISSIONS_UI

    //region PERMISSION_STATES
    var showPermissions by remember{
        // The flag is remembered so it survives recomposition. A button tap sets it to true, and
        // any permission outcome resets it to false.
        mutableStateOf(false)
    }

    val context = LocalContext.current

    // PermissionsUI is only composed while the flag is true, so the permission request starts when
    // the button is tapped.
    if(showPermissions){
        PermissionsUI(
            context = context,
            permissionsList = arrayOf(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"
            ),
            deniedTitle = "Create video answers to the questions",
            scaffoldState = LocalNavigation.current.scaffoldState,
            onPermissionAction = { action: PermissionAction ->
                when(action){
                    PermissionAction.OnPermissionDenied -> {
                        // Denial is passed to the view model, and no dialog is opened.
                        model.onCameraOrDiskPermissionDenied()
                    }
                    PermissionAction.OnPermissionGranted -> {
                        // Without interstitialContent a grant does nothing visible apart from
                        // closing the permissions UI.
                        if(model.interstitialContent != null) {
                            // The resultKey ties this dialog's answer to the GetResult handler in
                            // StoryInterstitialView, which does the actual navigation.
                            model.navigationSettings.toAlertDialog(
                                DefaultNavigateToAlertDialogParameters(
                                    message = dialogMessage,
                                    confirmText = AppCommonApplication.instance.getString(R.string.ok),
                                    resultKey = NAVIGATE_TO_RECORD_VIEW

                                )
                            )
                        }
                    }
                }
                showPermissions = false
            })
    }
    //endregion PERMISSION_STATES

    //endregion PERMISSIONS_UI
    // +++++++++++++++++++++++++++++++++++++++


    if(seconds == null)
        // Without a time limit the button is never shown, so showPermissions cannot become true
        // from this screen.
        return

    // The button is visible once the video has ended or when the theme override is on. If there is
    // no video path, the listener in ShowVideo (the only setter of nextButtonEnabled in this file)
    // is never attached.
    AnimatedVisibility(visible = model.nextButtonEnabled || LocalThemeTemplate.current.storyInterstitialTemplate().nextButtonEnabledOverride) {
        // The click lambda is remembered and only sets the permission flag. The permission and
        // dialog work then happens on the next recomposition.
        GenericPillButtonWithText(
            modifier = modifier,
            text = LocalThemeTemplate.current.storyInterstitialTemplate().nextButtonText,
            shape = LocalThemeTemplate.current.storyInterstitialTemplate().nextButtonShape,
            gradientStart = LocalThemeTemplate.current.storyInterstitialTemplate().nextButtonBorderColor,
            colors = LocalThemeTemplate.current.storyInterstitialTemplate().nextButtonColors,
            onClick = remember { { showPermissions = true } }
        )
    }
}
