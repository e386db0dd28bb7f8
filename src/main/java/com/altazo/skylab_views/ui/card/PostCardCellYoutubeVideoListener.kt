/*
 * Provides a YouTubePlayerListener that a YouTube player calls back with playback events for a
 * post card cell. Player errors and state changes return without acting on the player, so both are
 * safe points to add handling. A state change is sorted into ENDED, PLAYING or any other state
 * before returning.
 */
package com.altazo.skylab_views.ui.card

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class PostCardCellYoutubeVideoListener : YouTubePlayerListener {

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
        TODO("Not yet implemented")
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        TODO("Not yet implemented")
    }

    /**
     * The error is received and dropped; nothing is logged or rethrown from here.
     */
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
        // State changes are observed but not acted upon yet
        when (state) {
            // ENDED and PLAYING have their own branches, while every other PlayerState falls into
            // else.
            PlayerConstants.PlayerState.ENDED -> {
            }
            PlayerConstants.PlayerState.PLAYING -> {
            }
            else -> {
            }
        }
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        TODO("Not yet implemented")
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        TODO("Not yet implemented")
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        TODO("Not yet implemented")
    }


}
