package com.altazo.common.compose.ui.video.youtube

/**
 * What a [YouTubePlayer] plays and how: the video id (empty while unknown; callers draw no player
 * until it is set) and the player's options.
 */
interface IYouTubePlayerViewModel {
    /** The YouTube video id; set later for a live stream once its id is known. */
    var videoId: String
    /** Play as soon as the player is ready (else the video is only cued). */
    val autoPlay: Boolean
    /** Show the player's full screen button. */
    val showFullScreenToggle: Boolean
    /** A live stream: the player hides its seek bar and duration. */
    val isLiveStream: Boolean
    /** Show the player's controls over the video. */
    val isControlsVisible: Boolean
    /** Turn the screen to landscape while the player is in full screen. */
    val isLandscape: Boolean
}
