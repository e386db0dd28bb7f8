/*
 * Compose UI for playing one audio track through a shared AudioPlayerViewModel, in two layouts: an
 * inline bar with play/pause, elapsed time, a seek slider and remaining time, and a bottom bar
 * with stop, title, play/pause and skip-forward. Each public entry point takes
 * AudioPlayerViewModel.instance and starts a loop that calls updateTime every 100 ms, which feeds
 * the time texts and the slider. The inline path initializes the player from a URL and a name and
 * sets isLocatedInContent while it is on screen. The bottom bar only shows what the view model
 * already holds, so it relies on an earlier initialization. All colors, icons and text styles come
 * from LocalThemeTemplate's audio player template.
 */
package com.altazo.views.ui.video

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.video.AudioPlayerViewModel.Companion.player
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * Inline player entry point; key controls the lifetime of the polling loop, while audioUrl and
 * audioName are handed to the content composable for one-time initialization.
 */
@Composable
fun AudioPlayer(
    modifier: Modifier = Modifier,
    key : String,
    audioUrl: String,
    values : PaddingValues = PaddingValues(5.dp),
    listener : AudioPlayerListener? =  null,
    audioName: String
){

    // remember reads the shared instance once when this composable enters composition and reuses
    // it on every recomposition.
    val viewModel : AudioPlayerViewModel = remember { AudioPlayerViewModel.instance }

    // Refresh the elapsed/remaining time every 100 ms while this key stays the same
    LaunchedEffect(key) {
        // The loop never exits on its own; it ends only when the effect is cancelled, either
        // because key changes or because the composable leaves composition, and delay is the
        // suspension point where that cancellation takes effect.
        while (true) {
          viewModel.updateTime()
            delay(100)
        }
    }

    AudioPlayerContent(modifier, audioUrl,  viewModel,values,listener,audioName)
}

@Composable
private fun AudioPlayerContent(
    modifier: Modifier = Modifier,
    contentUrl : String,
    viewModel : AudioPlayerViewModel,
    values : PaddingValues = PaddingValues(5.dp),
    listener : AudioPlayerListener? =  null,
    audioName: String
){
    val context = LocalContext.current

    // Keyed on Unit, so this runs once each time the content enters composition; a later change to
    // contentUrl or audioName does not initialize the player again.
    LaunchedEffect(Unit) {
        viewModel.initializeMediaPlayer(context, Uri.parse(contentUrl), audioName)
        viewModel.isLocatedInContent = true
    }

    // rememberUpdatedState plus keying the effect on the owner means that a new lifecycle owner
    // removes the old observer and attaches a fresh one.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner) {
        LogCat.d("AudioPlayer","disposableeffect MediaPlayer")
        val lifecycle = lifecycleOwner.lifecycle
        // The observer only logs ON_RESUME and ON_DESTROY; it does not pause, release or otherwise
        // touch the player.
        val observer = LifecycleEventObserver{ _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    LogCat.d("AudioPlayer","onresume MediaPlayer")
                }

                Lifecycle.Event.ON_DESTROY ->{
                    LogCat.d("AudioPlayer","ondestroy MediaPlayer")
                }
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        // On leaving composition the observer is detached and isLocatedInContent is cleared,
        // undoing the flag set after initialization.
        onDispose {
            lifecycle.removeObserver(observer)
            viewModel.isLocatedInContent = false
        }
    }

    // Argument order matters here: the caller's values become the row's contentPadding, and the
    // fixed 5 dp horizontal padding becomes the gap used by each Spacer.
    ShowAudioPlayerControls(viewModel, modifier,values, PaddingValues(horizontal=5.dp), listener)
}

@Composable
fun ShowAudioPlayerControls(
    viewModel: AudioPlayerViewModel,
    modifier: Modifier = Modifier,
    contentPadding : PaddingValues,
    values : PaddingValues = PaddingValues(),
    listener : AudioPlayerListener? = null
) {
    // Nothing at all is drawn while the companion's player is null.
    if (player != null) {
        Row(
            modifier = modifier
                .background(LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerBackgroundColor, shape = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerBackgroundShape,)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

        val playIcon = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerPlayIcon
        val pauseIcon = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerPauseIcon
        // The icon reflects player.isPlaying read at composition time, showing pause while audio
        // plays and play otherwise.
        Icon(painter = if (player?.isPlaying == true) pauseIcon else playIcon, contentDescription = null,
            modifier= Modifier
                .clickable {
                    viewModel.playOrPause()
                    // The listener gets the state read back after playOrPause, so it reports the
                    // new state; with no player it reports false.
                    listener?.onPlayStateChange(player?.isPlaying ?: false)
                },
            tint = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerPlaybackIconColor
            )
        // A Spacer with padding on both sides is twice the horizontal value wide; with the 5 dp
        // passed from the content, each gap is 10 dp.
        Spacer(modifier = Modifier.padding(values))

        Text(text = viewModel.timeElapsed,
            color= LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeElapsedTextColor,
            fontSize = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeTextSize
        )
        Spacer(modifier = Modifier.padding(values))
        // Dragging converts the float position to Long by truncation, for example 12345.7 becomes
        // 12345, and seeks immediately on every change rather than only when the drag ends. The
        // range tops out at the player's duration; a negative duration is clamped to 0, and a
        // missing player gives 0f, so the range collapses to 0f..0f instead of being inverted.
        Slider(value = viewModel.positionInTimeUnit.toFloat(), onValueChange = { viewModel.seekTo(it.toLong())},
            modifier = Modifier.weight(1f),
            enabled = true,
            valueRange = 0f..(player?.duration?.toFloat()?.coerceAtLeast(0f) ?: 0f),
            steps = 0,
            colors = SliderDefaults.colors(
                thumbColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderThumbColor,
                activeTrackColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderActiveTrackColor,
                activeTickColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderActiveTickColor,
                inactiveTrackColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderInactiveTrackColor,
                inactiveTickColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderInactiveTickColor,
                disabledThumbColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderDisabledThumbColor,
                disabledActiveTrackColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderDisabledActiveTrackColor,
                disabledActiveTickColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderDisabledActiveTickColor,
                disabledInactiveTrackColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderDisabledInactiveTrackColor,
                disabledInactiveTickColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderDisabledInactiveTickColor,
            )
        )
        Spacer(modifier = Modifier.padding(values))

        Text(text = viewModel.timeRemaining,
            color= LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeRemainingTextColor,
            fontSize = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeTextSize
        )

    }
    }
}

/**
 * Bottom bar entry point; unlike AudioPlayer it takes no URL and never initializes the player
 * itself, it only polls and displays the shared view model's current track.
 */
@Composable
fun AudioPlayerScaffoldBottom(
    modifier: Modifier = Modifier,
    key: String,
    values: PaddingValues = PaddingValues(5.dp),
    listener: AudioPlayerListener? = null,

    ){
    val viewModel : AudioPlayerViewModel = remember { AudioPlayerViewModel.instance }

    // Refresh the elapsed/remaining time every 100 ms while this key stays the same
    LaunchedEffect(key) {
        while (true) {
            viewModel.updateTime()
            delay(100)
        }
    }

    // The title is read from the view model on each recomposition of this function, not captured
    // once.
    AudioPlayerScaffoldContent(modifier, viewModel,values,listener, audioName = viewModel.audioName)
}

@Composable
private fun AudioPlayerScaffoldContent(
    modifier: Modifier = Modifier,
    viewModel : AudioPlayerViewModel,
    values : PaddingValues = PaddingValues(5.dp),
    listener : AudioPlayerListener? =  null,
    skipSeconds : Long = 5L,
    audioName : String,
){
    // The skip amount sent to the view model is skipSeconds, which is 5 unless a caller passes a
    // different value.
    ShowAudioPlayerScaffoldControls(modifier=modifier,
        contentPadding = values,
        values = PaddingValues(horizontal = 8.dp),
        audioName=audioName,
        onStopClick = {viewModel.stop()},
        onPlayPauseClick = {viewModel.playOrPause()},
        onIncreaseTimeClick = {viewModel.skipForwardFifteenSeconds(skipSeconds)},
        viewModel = viewModel
    )

}

@Composable
fun ShowAudioPlayerScaffoldControls(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    values: PaddingValues = PaddingValues(),
    iconSize: Dp = 30.dp,
    audioName: String,
    fontSize: TextUnit = 14.sp,

    onStopClick: () -> Unit,
    onPlayPauseClick: () -> Unit,
    onIncreaseTimeClick: () -> Unit,
    viewModel: AudioPlayerViewModel,
) {
    // The outer row paints the container color with a rectangle shape and applies the caller's
    // padding; the inner row holds every control.
    Row(
        modifier = modifier
            .background(LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerScaffoldContainerColor, shape = RectangleShape)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row (
            modifier = Modifier.padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ){
            val playIcon = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerScaffoldPlayIcon
            val pauseIcon = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerScaffoldPauseIcon
            val increaseTimeIcon = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerScaffoldIncreaseTimeIcon
            val stopIcon = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerScaffoldStopIcon
            Icon(
                painter = stopIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .clickable { onStopClick() },
                tint = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerScaffoldStopIconColor
            )

            // With the 8 dp horizontal values passed in, each Spacer is 16 dp wide, so these two
            // leave a 32 dp gap between the stop icon and the title.
            Spacer(modifier = Modifier.padding(values))
            Spacer(modifier = Modifier.padding(values))
            // weight(1f) gives the title all width the icons leave over; long names are cut to one
            // line with an ellipsis.
            Text(
                text = audioName,
                modifier = Modifier
                    .weight(1f),
                fontSize = fontSize,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerScaffoldTitleTextStyle
            )

            Spacer(modifier = Modifier.padding(values))
            // This icon follows viewModel.isPlaying rather than player.isPlaying as the inline bar
            // does, and it has no tint, unlike the stop and skip icons.
            Icon(
                painter = if (viewModel.isPlaying) {pauseIcon
                } else {
                    playIcon
                                        },
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .clickable { onPlayPauseClick() }
            )

            Spacer(modifier = Modifier.padding(values))

            Icon(
                painter = increaseTimeIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .clickable { onIncreaseTimeClick() },
                tint = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerScaffoldIncreaseTimeIconColor
            )
        }
    }
}
