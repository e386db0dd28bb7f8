/*
 * Shows the last step of story creation before publishing: a video preview and, once a video URI
 * is set, a privacy switch and Publish and Delete buttons bound to an IStoryFinalReviewViewModel.
 * StoryFinalReviewView draws the content, adds the view model's loading dialog when it offers one,
 * and listens for a "SELECTED_ACTION" result. On CONFIRM it takes the published Activity stored in
 * TemporaryDataStore under "PUBLISHED_STORY_KEY", removes that entry, and navigates to the
 * Activity's content detail. The Activity must already be stored under that key when CONFIRM
 * arrives; if it is absent, no navigation happens. ShowVideo draws either the player or a plain
 * 16:9 box of the same background colour.
 */
package com.altazo.views.ui.stories.storycreatepost

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptions
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.dialog.alert.AlertDialogAction
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

/**
 * The preview only sets theme resources from the preview context and draws the full-screen
 * background; it does not show any review content.
 */
@Preview("Content", showSystemUi = true)
@Composable
fun Preview() {
    // An alternate way to setup the resources in preview
    val con = LocalContext.current
    // Resources are given as a lambda, so they are read from the preview's own context each time
    // they are needed.
    IThemeTemplate.setResources {
        con.resources
    }
    MainFullScreenImageBackground {
    }
}

@Composable
fun StoryFinalReviewView(modifier : Modifier, viewModel: IStoryFinalReviewViewModel) {
    // The content is composed first and the loading dialog after it, so the dialog draws on top.
    StoryFinalReviewViewContent(modifier, viewModel)
    (viewModel as? IViewModelShowLoadingDialog)?.DefaultLoadingDialogImpl(LocalContext.current)
    // Results are handled only when the view model also implements
    // IViewModelSetGetResultsAndParams. Navigation further needs IUsesMasterNavigationSettings,
    // checked below.
    if (viewModel is IViewModelSetGetResultsAndParams) {
        viewModel.GetResult<AlertDialogAction>("SELECTED_ACTION") {
            if (it == AlertDialogAction.CONFIRM) {
                // Launch content view
                val publishedAsset =
                    TemporaryDataStore.getObjectAs<Activity>("PUBLISHED_STORY_KEY")
                // The entry is released right after it is read. A second CONFIRM therefore finds
                // nothing and skips navigation.
                TemporaryDataStore.releaseObject("PUBLISHED_STORY_KEY")
                publishedAsset?.let {
                    // The anonymous destination is created only when an Activity was found. The
                    // null from the let on a missing Activity short-circuits the next let.
                    object : IDestinationParameters {
                        /**
                         * The route is a getter, so it is rebuilt from the Activity id each time
                         * it is read.
                         */
                        override val route: String get() {
                            return Screen.ContentDetail.createRoute(publishedAsset.id)
                        }

                        /**
                         * With inclusive set to false, screens above the episode-detail route for
                         * this contentId are popped while that screen stays. Pressing back from
                         * content detail then returns to episode detail.
                         */
                        override fun navOptions(): NavOptions {
                            return NavOptions.Builder()
                                .setPopUpTo(Screen.StoryEpisodeDetail.createRoute(viewModel.contentId), false)
                                .build()
                        }
                    }
                }?.let {
                    if (viewModel is IUsesMasterNavigationSettings) {
                        // If navigationSettings or toDestination is null, the safe calls do
                        // nothing and the user stays on this screen.
                        viewModel.navigationSettings?.toDestination?.invoke(it)
                    }
                }
            }
        }
    }

}

@Composable
private fun StoryFinalReviewViewContent(modifier : Modifier, viewModel: IStoryFinalReviewViewModel) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The URI is read once to drive the visibility below. ShowVideo receives its own read of
        // the same property.
        val videoUri = viewModel.videoUri
        ShowVideo(modifier = Modifier, model = viewModel, s = viewModel.videoUri)
        // The controls stay hidden while the URI is null or blank. ShowVideo, however, starts the
        // player for any non-null string, including a blank one.
        AnimatedVisibility(visible = !videoUri.isNullOrBlank()) {
            Column(modifier= Modifier
                .fillMaxSize()
                .padding(all = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(
                    modifier = Modifier.height(60.dp)
                )
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(id = R.string.make_private),
                        color = LocalThemeTemplate.current.genericsTemplate().text,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // The description has weight 1f, so it takes whatever width is left after the
                    // 20dp gap and the 31dp switch, keeping the switch at the right edge.
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top ) {

                        Text(
                            text = "Private stories are only visible to the collaborators and are not visible to the public community.",
                            modifier = Modifier.weight(1f),
                            color = LocalThemeTemplate.current.genericsTemplate().text,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(20.dp))
                        val availabilityWidgetTemplate =
                            LocalThemeTemplate.current.availabilityWidgetTemplate()

                        // The switch is controlled. It shows viewModel.editablePrivacy and changes
                        // only by writing that property back.
                        Switch(checked = viewModel.editablePrivacy,
                            onCheckedChange = {
                                viewModel.editablePrivacy = it
                            }, modifier = Modifier.size(31.dp), colors = SwitchDefaults.colors(
                                checkedThumbColor = availabilityWidgetTemplate.availabilityCheckedThumbColor,
                                checkedTrackColor = availabilityWidgetTemplate.availabilityCheckedTrackColor,
                                uncheckedThumbColor = availabilityWidgetTemplate.availabilityUncheckedThumbColor,
                                uncheckedTrackColor = availabilityWidgetTemplate.availabilityUncheckedTrackColor
                            )
                        )
                    }
                }
                // This weighted spacer takes the free height of the full-size column, pushing the
                // buttons to the bottom above their 60dp bottom padding.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp, bottom = 60.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    val storyTemplate = LocalThemeTemplate.current.storyEpisodeTemplate()
                    // The Publish border gradient starts from the template's review border colour.
                    // When the template gives null, it falls back to transparent.
                    GenericPillButtonWithText(text = stringResource(R.string.publish),
                        gradientStart = storyTemplate.reviewStoryButtonBorderColor
                            ?: Color.Transparent,
                        shape = storyTemplate.reviewStoryButtonShape,
                        colors = storyTemplate.reviewStoryButtonColors, onClick = {
                            viewModel.publish()
                        }
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // Delete shares the Publish shape but has a transparent container, the generic
                    // text colour, and that colour at 60% alpha when disabled.
                    GenericPillButtonWithText(text = stringResource(R.string.delete),
                        gradientStart = LocalThemeTemplate.current.genericsTemplate().secondaryButton,
                        shape = storyTemplate.reviewStoryButtonShape,
                        colors = ButtonColors(containerColor = Color.Transparent,
                            contentColor = LocalThemeTemplate.current.genericsTemplate().text,
                            disabledContainerColor = Color.Transparent,
                            disabledContentColor = LocalThemeTemplate.current.genericsTemplate().text.copy(
                                alpha = 0.6f
                            )
                        )
                    , onClick = {
                            viewModel.deleteAsset()
                        })
                }
            }
        }
    }
}

/**
 * Draws the video area at a 16:9 aspect ratio. A null URI, or inspection mode, gives an empty box
 * with the player's background colour, so the controls below keep the same position.
 */
@Composable
private fun ShowVideo(modifier: Modifier,
                      model: IStoryFinalReviewViewModel,
                      s: String?
) {
    s?.let {
        val orientationState = IBaseComponentActivity.orientationState
        // In inspection mode, such as an IDE preview, a plain box replaces the player.
        if (!LocalInspectionMode.current) {

            // remember keeps one listener instance across recompositions, so VideoPlayer is not
            // handed a new object each time. Both overrides only defer to the default
            // implementations.
            val playerListener = remember {
                object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                    }
                }
            }

            // The player starts on its own, with sound and without looping. The second argument is
            // a string built from the URI.
            VideoPlayer(modifier
                .background(LocalThemeTemplate.current.contentDetailTemplate().contentDetailVideoPlayerBgColor)
                .aspectRatio(16f / 9f),
                "Final Review $s",
                s,
                autoPlay = true,
                muted = false,
                repeat = false,
                listener = playerListener)
        } else {
            Box(
                modifier = modifier
                    .background(LocalThemeTemplate.current.contentDetailTemplate().contentDetailVideoPlayerBgColor)
                    .aspectRatio(16f / 9f)
            )
        }
    } ?: Box(
        modifier = modifier
            .background(LocalThemeTemplate.current.contentDetailTemplate().contentDetailVideoPlayerBgColor)
            .aspectRatio(16f / 9f)
    )
}
