/*
 * Holds audio playback state for Compose UI and drives a Media3 MediaController that connects to
 * AudioPlaybackService through a session token. initializeMediaPlayer builds the controller
 * asynchronously. Once it connects, the controller is stored in the shared companion player and
 * the given URI is loaded. Most other methods return early or do nothing while player is null.
 * Elapsed and remaining text, position and play state are pulled from the player and refresh only
 * when updateTime is called. stop and onCleared end playback, and stop releases the controller
 * only outside content.
 */
package com.altazo.views.ui.video

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.altazo.app_common.services.AudioPlaybackService
import java.util.concurrent.TimeUnit

class AudioPlayerViewModel private constructor() : ViewModel() {
    companion object {
        val TAG: String = AudioPlayerViewModel::class.java.simpleName

        /**
         * Compose state kept in the companion, so every holder of the view model sees the same
         * player and scaffold flag; a null player means no controller is connected.
         */
        var showScaffoldAudioPlayer by mutableStateOf(false)
        var player by mutableStateOf<Player?>(null)

        private var cachedInstance: AudioPlayerViewModel? = null
        /**
         * Creates one instance lazily, outside any ViewModelProvider, since the constructor is
         * private; later reads return that same object.
         */
        val instance: AudioPlayerViewModel
            get() {
                if (cachedInstance == null) {
                    cachedInstance = AudioPlayerViewModel()
                }
                return cachedInstance!!
            }

        fun createMediaSessionToken(context: Context): SessionToken {
            val audioPlayerService = ComponentName(context, AudioPlaybackService::class.java)
            return SessionToken(context, audioPlayerService)
        }
    }

    private lateinit var mediaControllerFuture: ListenableFuture<MediaController>

    private val positionState = mutableLongStateOf(0)
    private val positionInTimeUnitState = mutableLongStateOf(0)

    var position: Long
        set(value) { positionState.longValue = value }
        get() = positionState.longValue
    var positionInTimeUnit: Long
        set(value) { positionInTimeUnitState.longValue = value }
        get() = positionInTimeUnitState.longValue

    var timeRemaining by mutableStateOf("-00:00")
    var timeElapsed by mutableStateOf("00:00")
    var isPlaying by mutableStateOf(false)
    var audioName by mutableStateOf("")

    private var lastUriStr: String = ""

    var isLocatedInContent by mutableStateOf(true) // When first started, should always be true

    /**
     * Initialize the media controller, loading initialUri when given.
     */
    fun initializeMediaPlayer(context: Context, initialUri: Uri?, audioName: String) {
        // Skips rebuilding when the same URI is asked for and a controller is still connected; a
        // null URI compares as the text "null".
        if (initialUri.toString() == lastUriStr && player != null) return

        val sessionToken = createMediaSessionToken(context)
        // Releases any earlier controller future before replacing it, so a reconnect does not
        // leave the old connection open.
        if (::mediaControllerFuture.isInitialized) {
            MediaController.releaseFuture(mediaControllerFuture)
        }
        mediaControllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
        // Runs on whichever thread completes the future, and only then do player and the media
        // item get set; lastUriStr and audioName below are set at once, before the connection
        // exists.
        mediaControllerFuture.addListener({
            player = mediaControllerFuture.get()
            if (initialUri != null) {
                loadMediaItem(initialUri)
            } }, MoreExecutors.directExecutor()
        )
        lastUriStr = initialUri.toString()
        this.audioName = audioName
    }

    private fun loadMediaItem(uri: Uri) {
        if (player == null) return // no point in going forward

        val mediaItem = MediaItem.Builder()
            .setMediaId(uri.toString())
            .setUri(uri)
            .build()

        // Clears the queue first so the player holds only this one item.
        player?.clearMediaItems()
        player?.setMediaItem(mediaItem)
    }

    fun playOrPause() {
        if (player == null) return

        if (player?.isPlaying == true) {
            player?.pause()
            isPlaying = false
            return
        }
        // Prepares only when the player reports no positive duration, as for an item not yet
        // prepared.
        if ((player?.duration ?: 0L) <= 0L) {
            player?.prepare()
        }
        player?.play()
        showScaffoldAudioPlayer = true
        isPlaying = true
    }

    @Suppress("unused")
    fun stop() {
        if (player == null) return

        showScaffoldAudioPlayer = false
        // Inside content it only pauses and keeps the controller; otherwise it tears playback down
        // and nulls player, so the next initializeMediaPlayer call builds a new controller.
        if (isLocatedInContent) {
            player?.pause()
        } else {
            player?.stop()
            releasePlayer()
            player = null
        }
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    /**
     * Update the displayed time values from the player.
     */
    fun updateTime() {
        if (player == null) return
        isPlaying = player?.isPlaying ?: false

        // Example: duration 125000 and position 5000 give elapsed "00:05" and a remainder of
        // 120000, shown as "02:00"; a remainder of zero or less, as with an unknown negative
        // duration, shows "00:00".
        val duration = player?.duration
        val currentPosition: Long? = player?.currentPosition

        positionInTimeUnit = player?.currentPosition ?: 0L

        var remainingTime: Number? = null

        if (currentPosition != null) {
            remainingTime = duration?.minus(currentPosition)?.toDouble()
        }

        if (currentPosition != null) {
            timeElapsed = formatTime(currentPosition)
        }
        if (remainingTime != null) {
            if (remainingTime.toDouble() > 0.0) {
                timeRemaining = formatTime(remainingTime.toLong())
            } else {
                timeRemaining = formatTime(0)
            }
        }
    }

    /**
     * Format the time in milliseconds to a formatted string.
     *
     * @param milliseconds The time in milliseconds.
     * @return The formatted time string in the format "HH:mm:ss" or "mm:ss".
     */
    fun formatTime(milliseconds: Long): String {
        // Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so
        // "01:02:05".
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
        // Exactly one hour, 3,600,000 ms, uses the long form and shows "01:00:00"; anything less
        // uses the short form.
        return if (milliseconds >= TimeUnit.HOURS.toMillis(1)) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Seeks the player ahead by the given number of seconds.
     */
    fun skipForwardFifteenSeconds(secondsToSkip: Long) {
        // Adds the given seconds, converted to milliseconds, to the current position; with no
        // player the seek does nothing.
        val currentPosition = (player?.currentPosition ?: 0L) + TimeUnit.SECONDS.toMillis(secondsToSkip).toInt()
        player?.seekTo(currentPosition)
    }

    /**
     * Releases the media controller and the resources held by the player.
     */
    private fun releasePlayer() {
        if (::mediaControllerFuture.isInitialized) {
            MediaController.releaseFuture(mediaControllerFuture)
        }
        if (player != null) {
            try {
                // Saves the position before stopping; if any step throws, the saved position falls
                // back to 0.
                position = player?.currentPosition ?: 0L
                player?.stop()
                player?.release()
            }  catch (_: Throwable) {
                position = 0L
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only a connected player leads to releasePlayer here.
        if (player != null) {
            releasePlayer()
        }
    }
}
