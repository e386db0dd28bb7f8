package com.altazo.views.ui.video

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays [videoUrl] with ExoPlayer. The player lives in a [VideoPlayerViewModel] kept under [key]
 * (the URL when no key is given), so it keeps its position across recompositions and is
 * released when that view model is cleared. [listener] receives the player's events.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    key: String? = null,
    videoUrl: String,
    posterUrl: String? = null,
    muted: Boolean = false,
    repeat: Boolean = false,
    autoPlay: Boolean = true,
    hideControls: Boolean = false,
    playAds: Boolean = false,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT,
    listener: Player.Listener? = null,
) {
    if (LocalInspectionMode.current) {
        Box(modifier = modifier)
        return
    }
    val context = LocalContext.current
    val viewModel: VideoPlayerViewModel = viewModel(
        key = key ?: videoUrl,
        factory = VideoPlayerViewModelFactory(videoUrl)
    )
    viewModel.playAds = playAds
    if (!viewModel.isPlayerInitialized()) {
        viewModel.player = ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
            seekTo(viewModel.position)
            prepare()
        }
    }
    val player = viewModel.player
    player.volume = if (muted) 0f else 1f
    player.repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    player.playWhenReady = autoPlay

    DisposableEffect(player, listener) {
        listener?.let { player.addListener(it) }
        onDispose {
            listener?.let { player.removeListener(it) }
            viewModel.position = player.currentPosition
            player.pause()
        }
    }

    AndroidView(
        modifier = modifier,
        factory = { viewContext ->
            StyledPlayerView(viewContext).apply {
                this.player = player
                this.useController = !hideControls
                this.resizeMode = resizeMode
            }
        },
        update = { view ->
            view.player = player
            view.useController = !hideControls
            view.resizeMode = resizeMode
        }
    )
}
