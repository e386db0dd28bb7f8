/*
 * Backs a chat message screen: it holds the shown Message, fills blank offer images from a
 * fallback pool, plays audio attachments, tracks recording state, opens a profile from a mention
 * tag, and hands pull-to-refresh to DefaultRefreshableViewModel. Playback runs from
 * onClickPlayPause to onPlayPauseClicked, which calls AudioHelp with this view model as every
 * listener argument. The player callbacks then set isPlayingBackRecordedAudio and start or stop a
 * self-restarting timer, whose tick copies the player position into Compose state. Most UI-facing
 * flags are backed by Compose state holders, so changing them recomposes observers.
 */
package com.altazo.views.ui.chat

import android.app.Application
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRecordAndPlayAudio
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.help.AudioHelp
import com.altazo.sdk.enums.MediaType
import com.altazo.views.ui.utility.RandomImageProvider
import com.altazo.views.ui.view_model.interfaces.DefaultRefreshableViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor is injected; application supplies the cache directory used for recordings.
 */
class MessageViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val audienceRepository: AudienceRepository,
    val application: Application
): ViewModel(), IMessageViewModel, IViewModelRefreshable, IViewModelRecordAndPlayAudio {

    /**
     * This is lateinit, so it must be assigned before onTagClicked resolves a single mention, or
     * the access throws.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    private val defaultRefreshableViewModel = DefaultRefreshableViewModel()

    /**
     * The setter rewrites offer images before storing the message, so the UI never reads the
     * unprocessed offers.
     */
    override var message = Message()
        set(value) {

            // Only a blank URL is replaced. An offer with "" gets a random fallback, an offer with
            // null keeps null (isBlank()==true is false for null), and a real URL is untouched. A
            // null offers list becomes an empty list.
            if(value.hasOfferRecommendations()) {
                value.offerRecommendations =
                    value.offerRecommendations?.copy(
                        offers = value.offerRecommendations?.offers?.map{ offer ->
                            offer.copy(imageUrl = if(offer.imageUrl?.isBlank() == true)
                                randomFallbackProductImageUrl.getRandomImageUrl()
                            else offer.imageUrl)
                        } ?: emptyList()
                    )
            }

            field = value
        }

    /**
     * This is the attachment index currently playing; -1 means none.
     */
    private val isPlayingIndexState = mutableIntStateOf(-1)
    override var isPlayingIndex: Int
        get() = isPlayingIndexState.intValue
        set(value) { isPlayingIndexState.intValue = value}

    override var fallbackProductImageUrls: List<String> = listOf()
        set(value) {
            field = value
        }


    /**
     * The provider is rebuilt by refresh from the current fallbackProductImageUrls. Until then it
     * is a default instance, so message assignments before a refresh draw from it.
     */
    private var randomFallbackProductImageUrl = RandomImageProvider()

    init {
        // refresh runs once at construction, while fallbackProductImageUrls still holds its
        // initial empty list.
        refresh()
    }


    override fun refresh() {
        // The rebuild happens in a coroutine on viewModelScope, so it completes after refresh
        // returns. It is cancelled if the view model is cleared first.
        scope.launch {
            randomFallbackProductImageUrl = RandomImageProvider(fallbackProductImageUrls)
        }
    }

    /**
     * Recordings are capped at 60000 ms, which is 60 seconds.
     */
    override val maxAudioRecordDurationMillis: Int = 60000

    private val isRecordingAudioState = mutableStateOf(false)
    override var isRecordingAudio: Boolean
        get() = isRecordingAudioState.value
        set(value) { isRecordingAudioState.value = value}

    private val isPreparingToRecordAudioState = mutableStateOf(false)
    override var isPreparingToRecordAudio: Boolean
        get() = isPreparingToRecordAudioState.value
        set(value) { isPreparingToRecordAudioState.value = value}



    private val isPlayingBackRecordedAudioState = mutableStateOf(false)
    override var isPlayingBackRecordedAudio: Boolean
        get() = isPlayingBackRecordedAudioState.value
        set(value) { isPlayingBackRecordedAudioState.value = value}

    private val audioRecordingFilePathState = mutableStateOf("")
    override var audioRecordingFilePath: String
        get() = audioRecordingFilePathState.value
        set(value) {audioRecordingFilePathState.value = value}

    /**
     * A non-blank remote URL takes priority over audioRecordingFilePath in onPlayPauseClicked.
     */
    private val audioRecordingUrlState = mutableStateOf("")
    override var audioRecordingUrl: String
        get() = audioRecordingUrlState.value
        set(value) {audioRecordingUrlState.value = value}

    private val audioPlaybackPositionState = mutableIntStateOf(0)
    override var audioPlaybackPosition: Int
        get() = audioPlaybackPositionState.intValue
        set(value) { audioPlaybackPositionState.intValue = value}

    private val hasAutoPlayedState = mutableStateOf(false)
    override var hasAutoPlayed: Boolean
        get() = hasAutoPlayedState.value
        set(value) { hasAutoPlayedState.value = value}

    override var audioRecordingStartTimestamp: Long = -1
    override var audioRecordingStopTimestamp: Long = -1
    override val audioRecordingFileName: String = "audio_recording"
    override val audioRecordingFileSuffix: String = ".aac"
    override val cacheDirectory: File
        get() = application.cacheDir

    /**
     * Both timestamps start at -1, so before recording this is 0. While recording it is negative,
     * for example -1 - 1000 = -1001, until onStopRecording sets the stop time.
     */
    override val audioRecordingLength: Long
        get() = audioRecordingStopTimestamp - audioRecordingStartTimestamp

    override fun onRecordingFinished() {
        TODO("Not yet implemented")
    }

    override fun onAudioRecordPermissionsDenied() {
        TODO("Not yet implemented")
    }

    /**
     * Resetting both timestamps here keeps audioRecordingLength from mixing a new start with an
     * old stop.
     */
    override fun onBeforeRecording(recorder: MediaRecorder?) {
        audioRecordingStartTimestamp = -1
        audioRecordingStopTimestamp = -1
        // Recording moves through three states: preparing (here), recording (onBeginRecording),
        // and both flags false (onStopRecording).
        isPreparingToRecordAudio = true
    }

    override fun onBeginRecording(recorder: MediaRecorder?) {
        audioRecordingStartTimestamp = System.currentTimeMillis()
        isRecordingAudio = true
        isPreparingToRecordAudio = false
    }

    override fun onStopRecording(filename: String?) {
        audioRecordingStopTimestamp = System.currentTimeMillis()
        audioRecordingFilePath = filename ?: ""
        isRecordingAudio = false
        isPreparingToRecordAudio = false
        onRecordingFinished()
    }

    override fun onBeginLoadingPlayback() {
        // Playback counts as playing while it is still loading, so a click during buffering goes
        // to the stop branch.
        isPlayingBackRecordedAudio = true
    }

    override fun onBeginPlayback(mp: MediaPlayer?) {
        isPlayingBackRecordedAudio = true
        startTimer()
    }

    override fun onBufferUpdate(mp: MediaPlayer?, percent: Int) {

    }

    override fun onCompletion(mp: MediaPlayer?) {
        isPlayingBackRecordedAudio = false
        stopTimer()
    }

    override fun onPaused(mp: MediaPlayer?) {
        isPlayingBackRecordedAudio = false
        stopTimer()
    }

    /**
     * Returning true marks the error as handled. For Android's MediaPlayer, this means the
     * completion listener is not also called.
     */
    override fun onPlaybackError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        isPlayingBackRecordedAudio = false
        stopTimer()
        return true
    }

    /**
     * The URL is replaced for any audio attachment before the playing check, even when the click
     * only stops current playback.
     */
    override fun onClickPlayPause(attachment: Attachment) {

        if(attachment.mediaType == MediaType.AUDIO) {
            audioRecordingUrl = attachment.fullUrl
        }

        // Any click while something plays stops it and clears the index. A second click is needed
        // to start another attachment.
        if(isPlayingBackRecordedAudio) {
            onPlayPauseClicked()
            isPlayingIndex = -1
            return
        }

        // indexOf yields -1 if the attachment is not in the current message, which leaves no row
        // marked as playing.
        isPlayingIndex = message.attachments.indexOf(attachment)
        onPlayPauseClicked()
    }

    /**
     * The remote URL wins over the local file. A path whose file no longer exists does nothing.
     */
    override fun onPlayPauseClicked() {
        if(isPlayingBackRecordedAudio) {
            AudioHelp.stopPlaying(true)
        }
        else if(audioRecordingUrl.isNotBlank()) {
            AudioHelp.playAudioStream(
                audioRecordingUrl,
                true,
                this,
                this,
                this,
                this,
                this,
                this
            )

        }
        else if(audioRecordingFilePath.isNotBlank()) {
            val file = File(audioRecordingFilePath)
            if (file.exists()) {
                AudioHelp.playLocalAudioFile(
                    file.absolutePath,
                    true,
                    this,
                    this,
                    this,
                    this,
                    this,
                    this
                )

            }
        }
    }

    override var autoReset = true
    override var timerIntervalMillis: Long = 100L
    /**
     * This initial instance matches what createTimer builds. Its countdown length equals its
     * interval, so it finishes once per interval, and onFinish restarts it to repeat. At 100 ms
     * the position refreshes about ten times a second.
     */
    override var timer: CountDownTimer = object: CountDownTimer(timerIntervalMillis, timerIntervalMillis) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            tick()
            // The call passes no argument, so it uses the tickNow default declared by the
            // interface.
            startTimer()
        }
    }

    /**
     * With startTimer false, the new interval is used only at the next startTimer. A running timer
     * picks it up when its current period ends and onFinish rebuilds it.
     */
    override fun updateTimerFrequency(
        newTimerIntervalMillis: Long,
        tickNow: Boolean,
        startTimer: Boolean
    ) {
        timerIntervalMillis = newTimerIntervalMillis
        if(startTimer) {
            startTimer(tickNow)
        } else if (tickNow) {
            tick()
        }
    }

    override fun startTimer(tickNow: Boolean) {
        if(tickNow) tick()
        // A new timer is built on every start so that a changed timerIntervalMillis takes effect;
        // the old instance is cancelled and replaced, not reused.
        timer.cancel()
        createTimer()
        timer.start()
    }

    override fun stopTimer() {
        timer.cancel()
    }

    override fun onCleared() {
        // Playback is stopped here so AudioHelp does not keep calling back into a cleared view
        // model. The timer is cancelled for the same reason, since it would otherwise keep
        // restarting itself.
        if(isPlayingBackRecordedAudio) {
            AudioHelp.stopPlaying(true)
        }
        stopTimer()
        super.onCleared()
    }

    private fun createTimer() {
        timer = object: CountDownTimer(timerIntervalMillis, timerIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {} //we don't use onTick
            override fun onFinish() {
                tick()
                startTimer()
            }
        }
    }

    override fun tick() {
        // With no active player, the position reads 0.
        audioPlaybackPosition = AudioHelp.currentMediaPlayer?.currentPosition ?: 0
    }

    override fun onTagClicked(tag: String, item: String) {
        viewModelScope.launch {
            // Only "PERSON" tags are handled; any other tag launches a coroutine that does
            // nothing.
            when (tag) {
                "PERSON" -> {

                    // The search keyword is the item prefixed with "@", restricted to the
                    // user-mention audience type, and searched for the logged-in account.
                    audienceRepository.searchAudience(
                        account = loggedInUserProvider.getLoggedInUser().id,
                        keyword = "@$item",
                        audienceTypes = Constants.AUDIENCE_TYPE_USER_MENTION
                    ).apply {
                        // The code navigates only on exactly one match. No result or several
                        // results leave the screen unchanged.
                        if(!isNullOrEmpty() && size == 1) {
                            this[0].let { user ->
                                navigationSettings.toProfile(user.ownerId)
                            }
                        }
                    }
                }
            }
        }
    }

    /** IViewModelRefreshable member implementations*/
    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier, viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) {
        defaultRefreshableViewModel.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean
    ) {
        // with brings the delegate's BoxScope extension into scope. The label then applies it to
        // this function's own BoxScope receiver.
        with(defaultRefreshableViewModel) {
            this@DefaultPullRefreshIndicator.DefaultPullRefreshIndicator(
                modifier,
                pullRefreshState,
                backgroundColor,
                contentColor,
                scale
            )
        }
    }

    /**
     * The refresh properties have no state of their own: they read and write the delegate's
     * values.
     */
    override var refreshIndicatorYOffset: Dp
        get() = defaultRefreshableViewModel.refreshIndicatorYOffset
        set(value) {
            defaultRefreshableViewModel.refreshIndicatorYOffset = value
        }

    override var isRefreshEnabled: Boolean
        get() = defaultRefreshableViewModel.isRefreshEnabled
        set(value) {
            defaultRefreshableViewModel.isRefreshEnabled = value
        }

    override var isRefreshing: Boolean
        get() = defaultRefreshableViewModel.isRefreshing
        set(value) {
            defaultRefreshableViewModel.isRefreshing = value
        }

    /**
     * Returning viewModelScope ties refresh work to this view model's lifetime; it is cancelled
     * when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    @Composable
    override fun pullRefreshState(
        onRefresh: () -> Unit
    ): PullRefreshState {
        return defaultRefreshableViewModel.pullRefreshState(onRefresh)
    }

}
