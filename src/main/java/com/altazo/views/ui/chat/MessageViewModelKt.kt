package com.altazo.views.ui.chat

import android.app.Application
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.chat.placeholderMessage
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRecordAndPlayAudio
import com.altazo.views.ui.view_model.interfaces.DefaultRecordAndPlayAudioViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * A getter with no backing field, so every read builds a new object with its own delegate; a value
 * written through one read, such as isRefreshing = true, is not seen by the next read of
 * IMessageViewModelPlaceholder. Keep the returned instance if state must persist.
 */
val IMessageViewModelPlaceholder: IMessageViewModel get() {
    return object : IMessageViewModel, IViewModelRecordAndPlayAudio {
        override val scope: CoroutineScope
            get() = TODO("Not yet implemented")
        override var navigationSettings: MasterNavigationSettings
            get() = TODO("Not yet implemented")
            set(value) {}
        /**
         * placeholderMessage() runs once, when the object is built, and that same Message is
         * returned on every read of this instance.
         */
        override val message: Message = placeholderMessage()

        /**
         * Play/pause requests for any attachment are ignored, so isPlayingIndex never moves from
         * its fixed value.
         */
        override fun onClickPlayPause(attachment: Attachment) = Unit
        /**
         * Fixed at -1, below every zero-based index, so it never equals the position of any
         * attachment.
         */
        override val isPlayingIndex: Int = -1
        /**
         * Writable and starting at 0.dp, but nothing in this object reads it back.
         */
        override var refreshIndicatorYOffset: Dp = 0.dp
        /**
         * The accessors reach the delegate at call time, so naming recordAndPlayAudioViewModel,
         * which is declared further down, works once construction has finished.
         */
        override var isPlayingBackRecordedAudio: Boolean
            get() = recordAndPlayAudioViewModel.isPlayingBackRecordedAudio
            set(value) { recordAndPlayAudioViewModel.isPlayingBackRecordedAudio = value }

        override fun refresh() = Unit

        // Audio recording and playback is forwarded to a default implementation
        private val recordAndPlayAudioViewModel = DefaultRecordAndPlayAudioViewModel(
            application = Application()
        )

        /**
         * From here on each getter and setter reads or writes the same-named member of the
         * delegate, so the values seen here always match the delegate's.
         */
        override var isRecordingAudio: Boolean
            get() = recordAndPlayAudioViewModel.isRecordingAudio
            set(value) { recordAndPlayAudioViewModel.isRecordingAudio = value }

        override val audioPlaybackDuration: Int
            get() = recordAndPlayAudioViewModel.audioPlaybackDuration

        override var audioPlaybackPosition: Int
            get() = recordAndPlayAudioViewModel.audioPlaybackPosition
            set(value) { recordAndPlayAudioViewModel.audioPlaybackPosition = value }

        override val audioRecordingFileName: String
            get() = recordAndPlayAudioViewModel.audioRecordingFileName

        override var audioRecordingFilePath: String
            get() = recordAndPlayAudioViewModel.audioRecordingFilePath
            set(value) { recordAndPlayAudioViewModel.audioRecordingFilePath = value }

        override val audioRecordingFileSuffix: String
            get() = recordAndPlayAudioViewModel.audioRecordingFileSuffix

        override val audioRecordingLength: Long
            get() = recordAndPlayAudioViewModel.audioRecordingLength

        override var audioRecordingStartTimestamp: Long
            get() = recordAndPlayAudioViewModel.audioRecordingStartTimestamp
            set(value) { recordAndPlayAudioViewModel.audioRecordingStartTimestamp = value }

        override var audioRecordingStopTimestamp: Long
            get() = recordAndPlayAudioViewModel.audioRecordingStopTimestamp
            set(value) { recordAndPlayAudioViewModel.audioRecordingStopTimestamp = value }

        override var audioRecordingUrl: String
            get() = recordAndPlayAudioViewModel.audioRecordingUrl
            set(value) { recordAndPlayAudioViewModel.audioRecordingUrl = value }

        override var autoReset: Boolean
            get() = recordAndPlayAudioViewModel.autoReset
            set(value) { recordAndPlayAudioViewModel.autoReset = value }

        override val cacheDirectory: File
            get() = recordAndPlayAudioViewModel.cacheDirectory

        override val maxAudioRecordDurationMillis: Int?
            get() = recordAndPlayAudioViewModel.maxAudioRecordDurationMillis

        /**
         * The setter assigns straight to the delegate, so replacing the timer here replaces the
         * delegate's own timer object.
         */
        override var timer: CountDownTimer
            get() = recordAndPlayAudioViewModel.timer
            set(value) { recordAndPlayAudioViewModel.timer = value }

        override var timerIntervalMillis: Long
            get() = recordAndPlayAudioViewModel.timerIntervalMillis
            set(value) { recordAndPlayAudioViewModel.timerIntervalMillis = value }

        override var isPreparingToRecordAudio: Boolean
            get() = recordAndPlayAudioViewModel.isPreparingToRecordAudio
            set(value) { recordAndPlayAudioViewModel.isPreparingToRecordAudio = value }

        /**
         * Each callback below returns what the delegate's method of the same name returns, with
         * its arguments passed on unchanged and no work done before or after.
         */
        override fun onAudioRecordPermissionsDenied() =
            recordAndPlayAudioViewModel.onAudioRecordPermissionsDenied()

        override fun onBeforeRecording(mediaRecorder: MediaRecorder) =
            recordAndPlayAudioViewModel.onBeforeRecording(mediaRecorder)

        override fun onBeginLoadingPlayback() =
            recordAndPlayAudioViewModel.onBeginLoadingPlayback()

        override fun onBeginPlayback(mediaPlayer: MediaPlayer) =
            recordAndPlayAudioViewModel.onBeginPlayback(mediaPlayer)

        override fun onBeginRecording(mediaRecorder: MediaRecorder) =
            recordAndPlayAudioViewModel.onBeginRecording(mediaRecorder)

        override fun onBufferUpdate(mediaPlayer: MediaPlayer, percent: Int) =
            recordAndPlayAudioViewModel.onBufferUpdate(mediaPlayer, percent)

        override fun onCompletion(mediaPlayer: MediaPlayer) =
            recordAndPlayAudioViewModel.onCompletion(mediaPlayer)

        override fun onPaused(mediaPlayer: MediaPlayer) =
            recordAndPlayAudioViewModel.onPaused(mediaPlayer)

        override fun onPlayPauseClicked() =
            recordAndPlayAudioViewModel.onPlayPauseClicked()

        /**
         * The what and extra codes from the MediaPlayer error callback are forwarded as is,
         * without being inspected here.
         */
        override fun onPlaybackError(
            mediaPlayer: MediaPlayer,
            what: Int,
            extra: Int
        ) = recordAndPlayAudioViewModel.onPlaybackError(mediaPlayer, what, extra)

        override fun onRecordAudioClicked() =
            recordAndPlayAudioViewModel.onRecordAudioClicked()

        override fun onRecordingFinished() =
            recordAndPlayAudioViewModel.onRecordingFinished()

        override fun onStopRecording(filePath: String) =
            recordAndPlayAudioViewModel.onStopRecording(filePath)

        override fun seekTo(toLong: Long) =
            recordAndPlayAudioViewModel.seekTo(toLong)

        override fun startTimer(tickNow: Boolean) =
            recordAndPlayAudioViewModel.startTimer(tickNow)

        override fun stopTimer() =
            recordAndPlayAudioViewModel.stopTimer()

        override fun tick() =
            recordAndPlayAudioViewModel.tick()

        override fun updateTimerFrequency(
            newTimerIntervalMillis: Long,
            tickNow: Boolean,
            startTimer: Boolean
        ) = recordAndPlayAudioViewModel.updateTimerFrequency(newTimerIntervalMillis, tickNow, startTimer)

        /**
         * Tag clicks are ignored; the body is empty, so neither tag nor item is used.
         */
        override fun onTagClicked(tag: String, item: String) {
        }
        /**
         * Starts false, and refresh() above does nothing, so enabling it has no effect inside this
         * object.
         */
        override var isRefreshEnabled: Boolean = false

        /**
         * Reports that auto-play has already happened, fixed for the life of the object.
         */
        override val hasAutoPlayed: Boolean = true

        /**
         * An empty list and not null, so callers can iterate it without a null check.
         */
        override val fallbackProductImageUrls: List<String> = emptyList()

        /**
         * Nothing in this object changes it, so it stays false unless a caller sets it.
         */
        override var isRefreshing: Boolean = false
    }
}
