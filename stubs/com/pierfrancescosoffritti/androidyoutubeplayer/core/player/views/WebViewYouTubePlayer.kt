// Part of the stand-in for android-youtube-player v10 (not served), written for this project's calls: the
// YouTubePlayer that YouTubePlayerView hosts. Like the library it is a WebView running the YouTube IFrame
// player API; the page reports player events through a JavaScript bridge, and commands are JavaScript calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

internal class WebViewYouTubePlayer(context: Context) : WebView(context), YouTubePlayer {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashSet<YouTubePlayerListener>()

    fun getListeners(): Collection<YouTubePlayerListener> = ArrayList(listeners)

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun initialize(onReady: (YouTubePlayer) -> Unit) {
        setBackgroundColor(Color.BLACK)
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
        webChromeClient = WebChromeClient()
        addJavascriptInterface(Bridge(onReady), "YouTubePlayerBridge")
        loadDataWithBaseURL("https://www.youtube.com", PLAYER_HTML, "text/html", "utf-8", null)
    }

    private fun js(script: String) {
        mainHandler.post { evaluateJavascript(script, null) }
    }

    private fun quote(value: String): String =
        "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'"

    override fun loadVideo(videoId: String, startSeconds: Float) = js("loadVideo(${quote(videoId)}, $startSeconds)")

    override fun cueVideo(videoId: String, startSeconds: Float) = js("cueVideo(${quote(videoId)}, $startSeconds)")

    override fun play() = js("playVideo()")

    override fun pause() = js("pauseVideo()")

    override fun mute() = js("mute()")

    override fun unMute() = js("unMute()")

    override fun seekTo(time: Float) = js("seekTo($time)")

    override fun addListener(listener: YouTubePlayerListener): Boolean = listeners.add(listener)

    override fun removeListener(listener: YouTubePlayerListener): Boolean = listeners.remove(listener)

    override fun destroy() {
        listeners.clear()
        mainHandler.removeCallbacksAndMessages(null)
        super.destroy()
    }

    private fun dispatch(event: (YouTubePlayerListener) -> Unit) {
        mainHandler.post { for (listener in ArrayList(listeners)) event(listener) }
    }

    /** Receives the IFrame player's events (called by the page on the JavaBridge thread). */
    private inner class Bridge(private val onReady: (YouTubePlayer) -> Unit) {

        @JavascriptInterface
        fun sendReady() {
            mainHandler.post {
                onReady(this@WebViewYouTubePlayer)
                for (listener in ArrayList(listeners)) listener.onReady(this@WebViewYouTubePlayer)
            }
        }

        @JavascriptInterface
        fun sendStateChange(state: String) {
            val playerState = when (state.uppercase()) {
                "UNSTARTED" -> PlayerConstants.PlayerState.UNSTARTED
                "ENDED" -> PlayerConstants.PlayerState.ENDED
                "PLAYING" -> PlayerConstants.PlayerState.PLAYING
                "PAUSED" -> PlayerConstants.PlayerState.PAUSED
                "BUFFERING" -> PlayerConstants.PlayerState.BUFFERING
                "CUED" -> PlayerConstants.PlayerState.VIDEO_CUED
                else -> PlayerConstants.PlayerState.UNKNOWN
            }
            dispatch { it.onStateChange(this@WebViewYouTubePlayer, playerState) }
        }

        @JavascriptInterface
        fun sendPlaybackQualityChange(quality: String) {
            val playbackQuality = when (quality.lowercase()) {
                "small" -> PlayerConstants.PlaybackQuality.SMALL
                "medium" -> PlayerConstants.PlaybackQuality.MEDIUM
                "large" -> PlayerConstants.PlaybackQuality.LARGE
                "hd720" -> PlayerConstants.PlaybackQuality.HD720
                "hd1080" -> PlayerConstants.PlaybackQuality.HD1080
                "highres" -> PlayerConstants.PlaybackQuality.HIGH_RES
                "default" -> PlayerConstants.PlaybackQuality.DEFAULT
                else -> PlayerConstants.PlaybackQuality.UNKNOWN
            }
            dispatch { it.onPlaybackQualityChange(this@WebViewYouTubePlayer, playbackQuality) }
        }

        @JavascriptInterface
        fun sendPlaybackRateChange(rate: String) {
            val playbackRate = when (rate.toFloatOrNull()) {
                0.25f -> PlayerConstants.PlaybackRate.RATE_0_25
                0.5f -> PlayerConstants.PlaybackRate.RATE_0_5
                1f -> PlayerConstants.PlaybackRate.RATE_1
                1.5f -> PlayerConstants.PlaybackRate.RATE_1_5
                2f -> PlayerConstants.PlaybackRate.RATE_2
                else -> PlayerConstants.PlaybackRate.UNKNOWN
            }
            dispatch { it.onPlaybackRateChange(this@WebViewYouTubePlayer, playbackRate) }
        }

        @JavascriptInterface
        fun sendError(error: String) {
            val playerError = when (error.trim()) {
                "2" -> PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST
                "5" -> PlayerConstants.PlayerError.HTML_5_PLAYER
                "100" -> PlayerConstants.PlayerError.VIDEO_NOT_FOUND
                "101", "150" -> PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
                else -> PlayerConstants.PlayerError.UNKNOWN
            }
            dispatch { it.onError(this@WebViewYouTubePlayer, playerError) }
        }

        @JavascriptInterface
        fun sendApiChange() = dispatch { it.onApiChange(this@WebViewYouTubePlayer) }

        @JavascriptInterface
        fun sendVideoCurrentTime(seconds: String) {
            val value = seconds.toFloatOrNull() ?: return
            dispatch { it.onCurrentSecond(this@WebViewYouTubePlayer, value) }
        }

        @JavascriptInterface
        fun sendVideoDuration(seconds: String) {
            val value = seconds.toFloatOrNull() ?: 0f
            dispatch { it.onVideoDuration(this@WebViewYouTubePlayer, value) }
        }

        @JavascriptInterface
        fun sendVideoLoadedFraction(fraction: String) {
            val value = fraction.toFloatOrNull() ?: return
            dispatch { it.onVideoLoadedFraction(this@WebViewYouTubePlayer, value) }
        }

        @JavascriptInterface
        fun sendVideoId(videoId: String) = dispatch { it.onVideoId(this@WebViewYouTubePlayer, videoId) }
    }

    private companion object {
        val PLAYER_HTML = """
<!DOCTYPE html>
<html>
<head>
<meta name="viewport" content="width=device-width, initial-scale=1">
<style>
html, body { margin: 0; padding: 0; width: 100%; height: 100%; background-color: #000000; overflow: hidden; }
#youTubePlayerDOM { width: 100%; height: 100%; }
</style>
</head>
<body>
<div id="youTubePlayerDOM"></div>
<script src="https://www.youtube.com/iframe_api"></script>
<script>
var player;
var timerId;
function onYouTubeIframeAPIReady() {
  player = new YT.Player('youTubePlayerDOM', {
    height: '100%', width: '100%',
    events: {
      onReady: function(event) { YouTubePlayerBridge.sendReady(); },
      onStateChange: function(event) { sendPlayerStateChange(event.data); },
      onPlaybackQualityChange: function(event) { YouTubePlayerBridge.sendPlaybackQualityChange(String(event.data)); },
      onPlaybackRateChange: function(event) { YouTubePlayerBridge.sendPlaybackRateChange(String(event.data)); },
      onError: function(event) { YouTubePlayerBridge.sendError(String(event.data)); },
      onApiChange: function(event) { YouTubePlayerBridge.sendApiChange(); }
    },
    playerVars: { autoplay: 0, autohide: 1, controls: 0, enablejsapi: 1, fs: 0, origin: 'https://www.youtube.com',
                  rel: 0, showinfo: 0, iv_load_policy: 3, playsinline: 1 }
  });
}
function sendPlayerStateChange(playerState) {
  clearInterval(timerId);
  switch (playerState) {
    case YT.PlayerState.UNSTARTED: YouTubePlayerBridge.sendStateChange('UNSTARTED'); return;
    case YT.PlayerState.ENDED: YouTubePlayerBridge.sendStateChange('ENDED'); return;
    case YT.PlayerState.PLAYING:
      YouTubePlayerBridge.sendStateChange('PLAYING');
      YouTubePlayerBridge.sendVideoDuration(String(player.getDuration()));
      timerId = setInterval(function() {
        YouTubePlayerBridge.sendVideoCurrentTime(String(player.getCurrentTime()));
        YouTubePlayerBridge.sendVideoLoadedFraction(String(player.getVideoLoadedFraction()));
      }, 100);
      return;
    case YT.PlayerState.PAUSED: YouTubePlayerBridge.sendStateChange('PAUSED'); return;
    case YT.PlayerState.BUFFERING: YouTubePlayerBridge.sendStateChange('BUFFERING'); return;
    case YT.PlayerState.CUED: YouTubePlayerBridge.sendStateChange('CUED'); return;
  }
}
function seekTo(startSeconds) { player.seekTo(startSeconds, true); }
function pauseVideo() { player.pauseVideo(); }
function playVideo() { player.playVideo(); }
function loadVideo(videoId, startSeconds) { player.loadVideoById(videoId, startSeconds); YouTubePlayerBridge.sendVideoId(videoId); }
function cueVideo(videoId, startSeconds) { player.cueVideoById(videoId, startSeconds); YouTubePlayerBridge.sendVideoId(videoId); }
function mute() { player.mute(); }
function unMute() { player.unMute(); }
</script>
</body>
</html>
"""
    }
}
