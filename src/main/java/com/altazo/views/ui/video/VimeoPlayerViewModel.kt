/*
 * Wraps an ExoPlayer and an IMA ads loader for one video URL, and keeps playback state as Compose
 * state in a ViewModel so it outlives recomposition. The player and loader are assigned from
 * outside; onAdEvent and onAdErrorEvent receive ad callbacks, and showAds combines the resulting
 * flags with playAds. releasePlayer saves the position, then tears the loader and player down, and
 * onCleared calls it when the ViewModel is destroyed.
 */
package com.altazo.views.ui.video

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.altazo.sdk.helpers.LogCat

class VimeoPlayerViewModel(
    val videoUrl: String,
) : ViewModel() {
    lateinit var adsLoader: ImaAdsLoader

    lateinit var player: ExoPlayer

    var playAds: Boolean = true

    /**
     * Set only by ad events and never reset here, so after one skip showAds stays false for this
     * ViewModel's lifetime.
     */
    private var adSkipped by mutableStateOf(false)

    private var allAdsCompleted by mutableStateOf(false)

    /**
     * Last saved position in milliseconds, as reported by ExoPlayer's currentPosition, written
     * only by releasePlayer.
     */
    var position by mutableStateOf(0L)
    var beganLoading by mutableStateOf(false)
    var isInitialized by mutableStateOf(false)

    override fun onCleared() {
        super.onCleared()

        if (isPlayerInitialized()) {
            releasePlayer()
        }
    }

    fun isPlayerInitialized(): Boolean {
        // The property reference check is used because reading an unassigned lateinit property
        // throws.
        return ::player.isInitialized
    }

    fun isAdsLoaderInitialized(): Boolean {
        return ::adsLoader.isInitialized
    }

    fun releasePlayer() {
        if (!isPlayerInitialized())
            return

        // Position is saved, playing or paused, unless the player is idle, so a stopped or idle
        // player never overwrites the last good position with zero.
        if (player.playbackState != Player.STATE_IDLE) {
            position = player.currentPosition
        }

        player.stop()

        // Order matters: the loader is detached from the player and released before the player
        // itself is released last.
        if (isAdsLoaderInitialized()) {
            adsLoader.setPlayer(null)
            adsLoader.release()
        }

        player.release()
    }

    fun onAdErrorEvent(adErrorEvent: AdErrorEvent) {
        LogCat.e(
            TAG,
            "AdErrorListener, adErrorEvent type = ${adErrorEvent.error.errorType} " +
                "code = ${adErrorEvent.error.errorCode} " +
                "number = ${adErrorEvent.error.errorCodeNumber}"
        )
    }

    fun onAdEvent(adEvent: AdEvent) {
        LogCat.d(TAG, "AdEventListener, adEvent type = ${adEvent.type}")
        when (adEvent.type) {
            AdEvent.AdEventType.SKIPPED ->
                adSkipped = true
            // A tap pauses only while an ad is playing and playback is running, and otherwise
            // resumes; player is read here without an initialization check.
            AdEvent.AdEventType.TAPPED ->
                player.apply {
                    if (isPlayingAd && isPlaying) pause()
                    else play()
                }
            AdEvent.AdEventType.ALL_ADS_COMPLETED ->
                allAdsCompleted = true
            else -> {

            }
        }
    }

    /**
     * Example: playAds true with no SKIPPED or ALL_ADS_COMPLETED event gives true; either event
     * makes it false.
     */
    fun showAds(): Boolean {
        return playAds && !adSkipped && !allAdsCompleted
    }

    companion object {
        val TAG: String = VimeoPlayerViewModel::class.java.simpleName
    }
}
