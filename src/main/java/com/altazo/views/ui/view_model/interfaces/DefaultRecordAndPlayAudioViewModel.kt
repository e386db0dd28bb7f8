/*
 * Tracks audio recording and playback state for Compose UI, driven by callbacks from the recorder
 * and player. A recording runs in this order: onBeforeRecording clears both timestamps and marks
 * preparing, onBeginRecording stamps the start and switches to recording, and onStopRecording
 * stamps the stop, stores the file path, clears both flags and calls onRecordingFinished. Playback
 * is flagged on when loading begins and off again on completion or error. A countdown timer built
 * in init restarts itself every interval and calls tick each time.
 */
package com.altazo.views.ui.view_model.interfaces

import android.app.Application
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRecordAndPlayAudio
import java.io.File

class DefaultRecordAndPlayAudioViewModel(val application: Application) : IViewModelRecordAndPlayAudio {
    /**
     * One minute, in milliseconds.
     */
    override val maxAudioRecordDurationMillis = 60_000
    /**
     * Only meaningful after onStopRecording: for example, start 1000 and stop 4500 give 3500 ms.
     * While recording, stop is still -1, so the value is negative.
     */
    override val audioRecordingLength: Long
        get() = audioRecordingStopTimestamp - audioRecordingStartTimestamp

    override fun onBeforeRecording(recorder: MediaRecorder?) {
        // -1 marks a timestamp as unset, so values from an earlier recording do not leak into the
        // next length.
        audioRecordingStartTimestamp = -1
        audioRecordingStopTimestamp = -1
        isPreparingToRecordAudio = true
    }

    override fun onBeginRecording(recorder: MediaRecorder?) {
        audioRecordingStartTimestamp = System.currentTimeMillis()
        isRecordingAudio = true
        isPreparingToRecordAudio = false
    }

    override fun onRecordingFinished() {
        TODO("Not yet implemented")
    }

    override fun onStopRecording(filename: String?) {
        audioRecordingStopTimestamp = System.currentTimeMillis()
        // A null filename is stored as an empty path.
        audioRecordingFilePath = filename ?: ""
        isRecordingAudio = false
        isPreparingToRecordAudio = false
        onRecordingFinished()
    }

    override fun onAudioRecordPermissionsDenied() {
        TODO("Not yet implemented")
    }

    override fun onBeginLoadingPlayback() {
        isPlayingBackRecordedAudio = true
    }

    override fun onBeginPlayback(mp: MediaPlayer?) = Unit

    override fun onPaused(mp: MediaPlayer?) = Unit

    override fun onBufferUpdate(mp: MediaPlayer?, percent: Int) = Unit

    override fun onCompletion(mp: MediaPlayer?) {
        isPlayingBackRecordedAudio = false
    }

    override fun onPlaybackError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        isPlayingBackRecordedAudio = false
        // Returning true tells MediaPlayer that the error was handled, so it does not go on to
        // call its completion listener.
        return true
    }

    override var isRecordingAudio by mutableStateOf(false)
    override var isPreparingToRecordAudio by mutableStateOf(false)
    override var isPlayingBackRecordedAudio by mutableStateOf(false)
    override var audioRecordingFilePath by mutableStateOf("")
    override var audioRecordingUrl: String by mutableStateOf("")
    /**
     * Assigned in init, before any caller can use it.
     */
    override lateinit var timer: CountDownTimer
    override var audioRecordingStartTimestamp: Long = -1
    override var audioRecordingStopTimestamp: Long = -1
    override var audioPlaybackPosition by mutableIntStateOf(0)
    override val audioRecordingFileName: String get() = "audio_recording"
    override val audioRecordingFileSuffix: String get() = ".aac"
    /**
     * Read once in init when the timer is built, so changing it later does not affect the existing
     * timer. Its declaration must stay above init, or the timer would be built with 0.
     */
    override var timerIntervalMillis = 100L
    /**
     * Resolved from the application on every access.
     */
    override val cacheDirectory: File
        get() = application.cacheDir
    override var autoReset = true

    init {
        // Single-interval timer that ticks and restarts itself on finish
        timer = object : CountDownTimer(timerIntervalMillis, timerIntervalMillis) {
            // Ticks are ignored, because duration and interval are equal and the work happens in
            // onFinish.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                tick(); startTimer()
            }
        }
    }
}
