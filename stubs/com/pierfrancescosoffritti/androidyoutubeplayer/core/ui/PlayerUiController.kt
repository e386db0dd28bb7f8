// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController (android-youtube-
// player v10, not served), written from this project's calls on YouTubePlayerView.getPlayerUiController():
// showUi, showPlayPauseButton, showVideoTitle, showCurrentTime, showDuration, showSeekBar,
// showYouTubeButton, showMenuButton, showFullscreenButton, showCustomAction1/2, addView, removeView.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui

import android.view.View

interface PlayerUiController {
    fun showUi(show: Boolean): PlayerUiController
    fun showPlayPauseButton(show: Boolean): PlayerUiController
    fun showVideoTitle(show: Boolean): PlayerUiController
    fun showCurrentTime(show: Boolean): PlayerUiController
    fun showDuration(show: Boolean): PlayerUiController
    fun showSeekBar(show: Boolean): PlayerUiController
    fun showYouTubeButton(show: Boolean): PlayerUiController
    fun showMenuButton(show: Boolean): PlayerUiController
    fun showFullscreenButton(show: Boolean): PlayerUiController
    fun showCustomAction1(show: Boolean): PlayerUiController
    fun showCustomAction2(show: Boolean): PlayerUiController
    fun addView(view: View): PlayerUiController
    fun removeView(view: View): PlayerUiController
}
