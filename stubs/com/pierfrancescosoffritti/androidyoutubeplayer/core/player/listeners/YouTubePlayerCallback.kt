// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
// (android-youtube-player v10, not served), written from this project's calls (lambdas and an anonymous
// class given to getYouTubePlayerWhenReady).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

fun interface YouTubePlayerCallback {
    fun onYouTubePlayer(youTubePlayer: YouTubePlayer)
}
