package com.altazo.common.compose.ui.video.youtube

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays the video of [viewModel] in a YouTube player view. The video is loaded (or only cued,
 * when the model does not auto play) once the player is ready, and again whenever the model's
 * video id changes.
 *
 * The caller's listener is told of state changes and errors. Its other callbacks are not called:
 * the screens leave them unimplemented.
 *
 * Callers name the model viewModel or youTubePlayerViewModel, and the listener listener,
 * videoPlayerListener, youTubePlayerListener or playerListener.
 */
@Composable
fun YouTubePlayer(
    modifier: Modifier = Modifier,
    viewModel: IYouTubePlayerViewModel? = null,
    listener: YouTubePlayerListener? = null,
    youTubePlayerViewModel: IYouTubePlayerViewModel? = viewModel,
    videoPlayerListener: YouTubePlayerListener? = listener,
    youTubePlayerListener: YouTubePlayerListener? = videoPlayerListener,
    playerListener: YouTubePlayerListener? = youTubePlayerListener,
) {
    val model = youTubePlayerViewModel ?: return
    val currentListener by rememberUpdatedState(playerListener)
    // The id the player was last given, so an update only reloads when the id changed.
    val loaded = remember(model) { arrayOfNulls<String>(1) }

    fun play(player: YouTubePlayer, videoId: String) {
        if (videoId.isEmpty() || loaded[0] == videoId) return
        loaded[0] = videoId
        if (model.autoPlay || model.isLiveStream) player.loadVideo(videoId, 0f)
        else player.cueVideo(videoId, 0f)
    }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            YouTubePlayerView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                getPlayerUiController()
                    .showUi(model.isControlsVisible)
                    .showFullscreenButton(model.showFullScreenToggle)
                    .showSeekBar(!model.isLiveStream)
                    .showDuration(!model.isLiveStream)
                if (model.isLandscape) {
                    addFullScreenListener(LandscapeWhileFullScreen(context))
                }
                initialize(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        play(youTubePlayer, model.videoId)
                    }

                    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                        currentListener?.onStateChange(youTubePlayer, state)
                    }

                    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                        currentListener?.onError(youTubePlayer, error)
                    }
                }, true)
            }
        },
        update = { view ->
            if (loaded[0] != model.videoId) {
                view.getYouTubePlayerWhenReady { player -> play(player, model.videoId) }
            }
        },
        onRelease = { view -> view.release() }
    )
}

/** Turns the activity to landscape while the player is full screen, and back after. */
private class LandscapeWhileFullScreen(private val context: Context) : YouTubePlayerFullScreenListener {
    private var previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    override fun onYouTubePlayerEnterFullScreen() {
        val activity = context.findActivity() ?: return
        previousOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onYouTubePlayerExitFullScreen() {
        context.findActivity()?.requestedOrientation = previousOrientation
    }

    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
