// Part of the stand-in for android-youtube-player v10 (not served), written for this project's calls: the
// default controls drawn over the player (title, play/pause, current time, seek bar, duration, the views
// the app adds, custom actions, YouTube, menu and full-screen buttons), each shown or hidden on request.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.Locale

internal class DefaultPlayerUiController(
    private val playerView: YouTubePlayerView,
    private val player: YouTubePlayer
) : AbstractYouTubePlayerListener(), PlayerUiController {

    private val context = playerView.context
    val rootView = FrameLayout(context)
    private val titleView = TextView(context)
    private val controls = LinearLayout(context)
    private val playPause = ImageView(context)
    private val currentTime = TextView(context)
    private val seekBar = SeekBar(context)
    private val duration = TextView(context)
    private val extraViews = LinearLayout(context)
    private val customAction1 = ImageView(context)
    private val customAction2 = ImageView(context)
    private val youTubeButton = ImageView(context)
    private val menuButton = ImageView(context)
    private val fullScreenButton = ImageView(context)

    private var isPlaying = false
    private var seeking = false
    private var videoId: String? = null

    init {
        val size = (40 * context.resources.displayMetrics.density).toInt()
        titleView.setTextColor(Color.WHITE)
        titleView.setSingleLine(true)
        rootView.addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))

        controls.orientation = LinearLayout.HORIZONTAL
        controls.gravity = Gravity.CENTER_VERTICAL
        controls.setBackgroundColor(0x66000000)
        playPause.setImageResource(android.R.drawable.ic_media_play)
        playPause.setOnClickListener { if (isPlaying) player.pause() else player.play() }
        controls.addView(playPause, LinearLayout.LayoutParams(size, size))
        currentTime.setTextColor(Color.WHITE)
        currentTime.text = format(0f)
        controls.addView(currentTime)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) currentTime.text = format(progress.toFloat())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                seeking = true
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                seeking = false
                player.seekTo(bar.progress.toFloat())
            }
        })
        controls.addView(seekBar, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        duration.setTextColor(Color.WHITE)
        duration.text = format(0f)
        controls.addView(duration)
        extraViews.orientation = LinearLayout.HORIZONTAL
        controls.addView(extraViews)
        customAction1.visibility = View.GONE
        customAction2.visibility = View.GONE
        controls.addView(customAction1, LinearLayout.LayoutParams(size, size))
        controls.addView(customAction2, LinearLayout.LayoutParams(size, size))
        youTubeButton.setImageResource(android.R.drawable.ic_menu_view)
        youTubeButton.setOnClickListener {
            val id = videoId ?: return@setOnClickListener
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$id"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        controls.addView(youTubeButton, LinearLayout.LayoutParams(size, size))
        menuButton.setImageResource(android.R.drawable.ic_menu_more)
        menuButton.visibility = View.GONE
        controls.addView(menuButton, LinearLayout.LayoutParams(size, size))
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop)
        fullScreenButton.setOnClickListener { playerView.toggleFullScreen() }
        controls.addView(fullScreenButton, LinearLayout.LayoutParams(size, size))
        rootView.addView(controls, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun format(seconds: Float): String {
        val total = seconds.toInt()
        return String.format(Locale.US, "%d:%02d", total / 60, total % 60)
    }

    private fun setShown(view: View, show: Boolean): PlayerUiController {
        view.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    override fun showUi(show: Boolean) = setShown(rootView, show)
    override fun showPlayPauseButton(show: Boolean) = setShown(playPause, show)
    override fun showVideoTitle(show: Boolean) = setShown(titleView, show)
    override fun showCurrentTime(show: Boolean) = setShown(currentTime, show)
    override fun showDuration(show: Boolean) = setShown(duration, show)
    override fun showSeekBar(show: Boolean) = setShown(seekBar, show)
    override fun showYouTubeButton(show: Boolean) = setShown(youTubeButton, show)
    override fun showMenuButton(show: Boolean) = setShown(menuButton, show)
    override fun showFullscreenButton(show: Boolean) = setShown(fullScreenButton, show)
    override fun showCustomAction1(show: Boolean) = setShown(customAction1, show && customAction1.drawable != null)
    override fun showCustomAction2(show: Boolean) = setShown(customAction2, show && customAction2.drawable != null)

    override fun addView(view: View): PlayerUiController {
        extraViews.addView(view, 0)
        return this
    }

    override fun removeView(view: View): PlayerUiController {
        extraViews.removeView(view)
        return this
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        isPlaying = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING
        playPause.setImageResource(if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        if (state == PlayerConstants.PlayerState.ENDED) seekBar.progress = 0
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        if (seeking) return
        currentTime.text = format(second)
        seekBar.progress = second.toInt()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        this.duration.text = format(duration)
        seekBar.max = duration.toInt()
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        seekBar.secondaryProgress = (loadedFraction * seekBar.max).toInt()
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }
}
