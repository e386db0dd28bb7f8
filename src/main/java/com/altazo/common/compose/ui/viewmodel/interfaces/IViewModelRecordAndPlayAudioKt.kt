/*
 * Returns an IViewModelRecordAndPlayAudio whose members hold fixed values and whose handlers do
 * nothing. Timer members forward to an object from getIViewModelTimerPlaceholder. The record, play
 * and tick handlers are empty, so clicks change nothing. All three state flags start true and the
 * file path and URL are blank. The stop timestamp sits 5000 ms after the start, so
 * audioRecordingLength reads 5000 until either timestamp changes.
 */
@file:JvmName("IViewModelRecordAndPlayAudioKt")

package com.altazo.common.compose.ui.viewmodel.interfaces

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import java.io.File

fun getIViewModelRecordAndPlayAudioPlaceholder(): IViewModelRecordAndPlayAudio {
    return object : IViewModelRecordAndPlayAudio {
        /**
         * Replaces the interface getter with a constant 0, so no media player is consulted.
         */
        override val audioPlaybackDuration: Int = 0
        override var audioPlaybackPosition: Int = 0
        override var audioRecordingStartTimestamp: Long = 0
        /**
         * Created once per returned object; the timer properties and methods below all forward to
         * it.
         */
        private val timerDelegate: IViewModelTimer = getIViewModelTimerPlaceholder()
        override var autoReset: Boolean
            get() = timerDelegate.autoReset
            set(value) { timerDelegate.autoReset = value }
        override var timer: CountDownTimer
            get() = timerDelegate.timer
            set(value) { timerDelegate.timer = value }
        override var timerIntervalMillis: Long
            get() = timerDelegate.timerIntervalMillis
            set(value) { timerDelegate.timerIntervalMillis = value }
        override fun startTimer(tickNow: Boolean) { timerDelegate.startTimer(tickNow) }
        override fun stopTimer() { timerDelegate.stopTimer() }
        override fun updateTimerFrequency(newTimerIntervalMillis: Long, tickNow: Boolean, startTimer: Boolean) { timerDelegate.updateTimerFrequency(newTimerIntervalMillis, tickNow, startTimer) }
        override var maxAudioRecordDurationMillis: Int? = 60000
        override var isPreparingToRecordAudio: Boolean = true
        override var isRecordingAudio: Boolean = true
        override var isPlayingBackRecordedAudio: Boolean = true
        override var audioRecordingFilePath: String = ""
        override var audioRecordingUrl: String = ""
        override var cacheDirectory: File = File("")
        override var audioRecordingFileName: String = "audio_recording"
        override var audioRecordingFileSuffix: String = "aac"
        /**
         * Set once from the start timestamp at construction, 0 + 5000 = 5000; later changes to the
         * start do not move it.
         */
        override var audioRecordingStopTimestamp: Long = audioRecordingStartTimestamp + 5000
        override val audioRecordingLength: Long
            get() = audioRecordingStopTimestamp - audioRecordingStartTimestamp
        /**
         * Keeps the interface's seek, which acts on AudioHelp's current player only when one
         * exists.
         */
        override fun seekTo(position: Long) { super.seekTo(position) }
        override fun onAudioRecordPermissionsDenied() {}
        override fun onRecordingFinished() {}
        override fun onBeforeRecording(recorder: MediaRecorder?) {}
        override fun onBeginRecording(recorder: MediaRecorder?) {}
        override fun onStopRecording(filename: String?) {}
        override fun onBeginLoadingPlayback() {}
        override fun onBeginPlayback(mp: MediaPlayer?) {}
        override fun onBufferUpdate(mp: MediaPlayer?, percent: Int) {}
        override fun onCompletion(mp: MediaPlayer?) {}
        override fun onPaused(mp: MediaPlayer?) {}
        /**
         * Returns true for every error, whatever the codes.
         */
        override fun onPlaybackError(mp: MediaPlayer?, what: Int, extra: Int): Boolean = true
        override fun onPlayPauseClicked() {}
        override fun onRecordAudioClicked() {}
        /**
         * Empty, so audioPlaybackPosition stays 0 even while the delegated timer runs.
         */
        override fun tick() {}
    }
}
