/*
 * Holds the playback and ad state for an ExoPlayer paired with an IMA ads loader. The caller
 * assigns both lateinit objects and routes IMA callbacks into onAdEvent and onAdErrorEvent. Ad
 * events set Compose-observable flags that showAds reads to decide whether ads should still play.
 * releasePlayer saves the playback position and then tears down the ads loader and the player, and
 * onCleared calls it when the view model is discarded.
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

class VideoPlayerViewModel(val videoUrl: String) : ViewModel() {
    /**
     * Caller-controlled switch; once it is false, showAds returns false whatever the ad flags
     * hold.
     */
    var playAds = true

    /**
     * These flags are Compose state, so composables that read showAds recompose when an ad event
     * flips them.
     */
    private var adSkipped by mutableStateOf(false)
    private var allAdsCompleted by mutableStateOf(false)
    /**
     * Holds the position captured by the last releasePlayer call; if the player was idle at that
     * moment, the earlier value is kept.
     */
    var position by mutableStateOf(0L)

    lateinit var player: ExoPlayer

    lateinit var adsLoader: ImaAdsLoader


    override fun onCleared() {
        super.onCleared()
        if (isPlayerInitialized()) releasePlayer()
    }

    fun isPlayerInitialized() = ::player.isInitialized

    fun isAdsLoaderInitialized() = ::adsLoader.isInitialized

    /**
     * The position is read before stop and release. The ads loader is detached from the player
     * before the player is released.
     */
    fun releasePlayer() {
        if (!isPlayerInitialized()) return
        // Remember where playback stopped so it can be resumed later
        if (player.playbackState != Player.STATE_IDLE) {
            position = player.currentPosition
        }
        player.stop()
        if (isAdsLoaderInitialized()) {
            adsLoader.setPlayer(null)
            adsLoader.release()
        }
        player.release()
    }


    fun onAdErrorEvent(adErrorEvent: AdErrorEvent) {
        LogCat.e(
            TAG,
            "AdErrorListener, adErrorEvent type = " + adErrorEvent.error.errorType + " code = " + adErrorEvent.error.errorCode + " number = " + adErrorEvent.error.errorCodeNumber
        )
    }

    fun onAdEvent(adEvent: AdEvent) {
        LogCat.d(TAG, "AdEventListener, adEvent type = " + adEvent.type)
        when (adEvent.type) {
            AdEvent.AdEventType.SKIPPED -> adSkipped = true
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> allAdsCompleted = true
            // A tap toggles playback: it pauses an ad that is playing and resumes otherwise. This accesses
            // player directly and assumes it is already initialized.
            AdEvent.AdEventType.TAPPED -> if (player.isPlayingAd && player.playWhenReady) player.pause() else player.play()

            else -> {}
        }
    }

    /**
     * For example, with playAds true, a SKIPPED event sets adSkipped, and from then on this
     * returns false.
     */
    fun showAds(): Boolean {
        return playAds && !adSkipped && !allAdsCompleted
    }

    companion object {
        val TAG: String = VideoPlayerViewModel::class.java.simpleName
    }
}
