package com.altazo.common.compose.ui.video.youtube

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The plain [IYouTubePlayerViewModel]: the options are fixed when it is made, the video id is
 * Compose state so a player appears once the id is set.
 *
 * Callers name the id either videoId or youTubeVideoId.
 */
class DefaultYouTubePlayerViewModel(
    videoId: String = "",
    override val autoPlay: Boolean = true,
    override val showFullScreenToggle: Boolean = true,
    override val isLiveStream: Boolean = false,
    override val isControlsVisible: Boolean = true,
    override val isLandscape: Boolean = false,
    youTubeVideoId: String = videoId,
) : IYouTubePlayerViewModel {
    override var videoId: String by mutableStateOf(youTubeVideoId)
}
