// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer (android-youtube-
// player v10, not served), written from this project's calls: loadVideo, cueVideo, play, pause, mute,
// unMute, addListener, removeListener (seekTo is used by the player's own seek bar).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

interface YouTubePlayer {
    fun loadVideo(videoId: String, startSeconds: Float)
    fun cueVideo(videoId: String, startSeconds: Float)
    fun play()
    fun pause()
    fun mute()
    fun unMute()
    fun seekTo(time: Float)
    fun addListener(listener: YouTubePlayerListener): Boolean
    fun removeListener(listener: YouTubePlayerListener): Boolean
}
