package com.altazo.app_common.services

import android.content.Intent

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

/**
 * Hosts one ExoPlayer wrapped in a MediaSession that controllers connect to through onGetSession.
 */
class AudioPlaybackService : MediaSessionService() {
    private var mediaSession: MediaSession? = null
    var mediaController : MediaController? = null


    override fun onCreate() {
        super.onCreate()
        val context = this
        val player = ExoPlayer.Builder(context)
            .build()
        mediaSession = MediaSession.Builder(context, player)
            .build()

    }

    // The user dismissed the app from the recent tasks
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Assumes onCreate already built the session; throws if it is null.
        val player = mediaSession?.player!!
        if (!player.playWhenReady
            || player.mediaItemCount == 0) {
            // Stop the service if not playing, continue playing in the background
            // otherwise.
            stopSelf()
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        mediaSession

    // Release the player and media session in onDestroy
    override fun onDestroy() {
        // The player is released before the session, and the field is cleared so onGetSession
        // returns null afterward.
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
        }
        super.onDestroy()
    }
}
