// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
// (android-youtube-player v10, not served), written from this project's calls: initialize(listener,
// handleNetworkEvents), getYouTubePlayerWhenReady, getPlayerUiController, enterFullScreen, exitFullScreen,
// addFullScreenListener, removeFullScreenListener, release. A 16:9 frame (when its height is wrap_content)
// hosting the WebView IFrame player with the default controls on top.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController

class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val youTubePlayer = WebViewYouTubePlayer(context)
    private val uiController = DefaultPlayerUiController(this, youTubePlayer)
    private val fullScreenListeners = LinkedHashSet<YouTubePlayerFullScreenListener>()
    private val callbacksWhenReady = ArrayList<YouTubePlayerCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var initialized = false
    private var ready = false
    private var fullScreen = false

    init {
        addView(youTubePlayer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(uiController.rootView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        youTubePlayer.addListener(uiController)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /** Loads the player; the listener is told onReady when the IFrame player is ready. Can be called once. */
    fun initialize(youTubePlayerListener: YouTubePlayerListener, handleNetworkEvents: Boolean) {
        check(!initialized) { "This YouTubePlayerView has already been initialized." }
        initialized = true
        youTubePlayer.addListener(youTubePlayerListener)
        if (handleNetworkEvents) watchNetwork()
        youTubePlayer.initialize { player ->
            ready = true
            val callbacks = ArrayList(callbacksWhenReady)
            callbacksWhenReady.clear()
            for (callback in callbacks) callback.onYouTubePlayer(player)
        }
    }

    fun initialize(youTubePlayerListener: YouTubePlayerListener) = initialize(youTubePlayerListener, true)

    /** Reloads the player page when the network comes back before the player became ready. */
    private fun watchNetwork() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mainHandler.post { if (initialized && !ready) youTubePlayer.reload() }
            }
        }
        try {
            manager.registerDefaultNetworkCallback(callback)
            networkCallback = callback
        } catch (e: SecurityException) {
            // Without ACCESS_NETWORK_STATE the player simply does not reload on reconnection.
        } catch (e: RuntimeException) {
        }
    }

    fun getYouTubePlayerWhenReady(youTubePlayerCallback: YouTubePlayerCallback) {
        if (ready) youTubePlayerCallback.onYouTubePlayer(youTubePlayer)
        else callbacksWhenReady.add(youTubePlayerCallback)
    }

    fun getPlayerUiController(): PlayerUiController = uiController

    fun isFullScreen(): Boolean = fullScreen

    fun enterFullScreen() {
        if (fullScreen) return
        fullScreen = true
        val params = layoutParams
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = params
        }
        for (listener in ArrayList(fullScreenListeners)) listener.onYouTubePlayerEnterFullScreen()
    }

    fun exitFullScreen() {
        if (!fullScreen) return
        fullScreen = false
        val params = layoutParams
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
        }
        for (listener in ArrayList(fullScreenListeners)) listener.onYouTubePlayerExitFullScreen()
    }

    fun toggleFullScreen() {
        if (fullScreen) exitFullScreen() else enterFullScreen()
    }

    fun addFullScreenListener(fullScreenListener: YouTubePlayerFullScreenListener): Boolean =
        fullScreenListeners.add(fullScreenListener)

    fun removeFullScreenListener(fullScreenListener: YouTubePlayerFullScreenListener): Boolean =
        fullScreenListeners.remove(fullScreenListener)

    /** Frees the WebView; the view cannot play afterwards. */
    fun release() {
        networkCallback?.let {
            try {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.unregisterNetworkCallback(it)
            } catch (e: RuntimeException) {
            }
        }
        networkCallback = null
        callbacksWhenReady.clear()
        removeView(youTubePlayer)
        youTubePlayer.removeAllViews()
        youTubePlayer.destroy()
    }
}
