package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.media3.common.Player
import com.altazo.views.ui.video.AudioPlayerScaffoldBottom

/**
 * The audio bar above the bottom navigation while audio plays: the shared scaffold audio controls
 * for the player that the playback service runs, refreshed while the same media item plays.
 */
@Composable
internal fun AudioPlayerControllerView(model: Player) {
    AudioPlayerScaffoldBottom(key = model.currentMediaItem?.mediaId ?: model.hashCode().toString())
}
