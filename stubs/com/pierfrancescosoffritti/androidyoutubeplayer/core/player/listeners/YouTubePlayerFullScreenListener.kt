// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.
// YouTubePlayerFullScreenListener (android-youtube-player v10, removed in v11; not served), written from
// this project's implementations: onYouTubePlayerEnterFullScreen, onYouTubePlayerExitFullScreen.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners

interface YouTubePlayerFullScreenListener {
    fun onYouTubePlayerEnterFullScreen()
    fun onYouTubePlayerExitFullScreen()
}
