/*
 * Gives a view model toggle-style record and play/pause handlers built on AudioHelp, passing
 * itself as the listener arguments so AudioHelp's callbacks reach the implementer.
 * onRecordAudioClicked stops when recording or preparing, and otherwise starts recording into a
 * new temp file in cacheDirectory. onPlayPauseClicked stops the timer and playback when playing,
 * and otherwise starts the timer and plays the URL, or the local file if there is no URL. The
 * timer's tick copies the current player position into audioPlaybackPosition, so the position only
 * advances while startTimer is in effect. The implementer owns the state flags: these methods read
 * them but never set them.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import com.altazo.common.help.AudioHelp
import com.altazo.common.help.FileHelp
import java.io.File

interface IViewModelRecordAndPlayAudio : AudioHelp.IOnBeforeRecordingListener,
    AudioHelp.IOnBeginRecordingListener, AudioHelp.IOnStopRecordingListener,
    AudioHelp.IOnBeginLoadingPlaybackListener, AudioHelp.IOnBeginPlaybackListener,
    AudioHelp.IOnBufferingUpdateListener, AudioHelp.IOnCompletePlaybackListener,
    AudioHelp.IOnPausedPlaybackListener, AudioHelp.IOnPlaybackErrorListener, IViewModelTimer {

    // max duration for recording audio, or null
    val maxAudioRecordDurationMillis: Int?

    // if and when we are preparing, recording, or playing back audio
    var isPreparingToRecordAudio: Boolean
    var isRecordingAudio: Boolean
    var isPlayingBackRecordedAudio: Boolean

    // the audio recording, if we have one
    var audioRecordingFilePath: String
    var audioRecordingUrl: String
    val cacheDirectory: File
    val audioRecordingFileName: String // do not include file suffix
    val audioRecordingFileSuffix: String
    var audioRecordingStartTimestamp: Long // when the last audio recording was started
    var audioRecordingStopTimestamp: Long // when the last audio recording was stopped
    val audioRecordingLength: Long

    // for playback
    var audioPlaybackPosition: Int // current playback position, updated on each tick
    /**
     * Reads the live player's duration, or 0 when there is no current player.
     */
    val audioPlaybackDuration: Int
        get() = AudioHelp.currentMediaPlayer?.duration ?: 0

    fun onAudioRecordPermissionsDenied()
    fun onRecordingFinished()

    /**
     * Runs on each timer tick and falls back to 0 when there is no current player.
     */
    override fun tick() {
        audioPlaybackPosition = AudioHelp.currentMediaPlayer?.currentPosition ?: 0
    }

    fun onRecordAudioClicked() {
        when {
            // Preparing counts as recording, so a second click during setup also calls
            // stopRecording.
            isRecordingAudio || isPreparingToRecordAudio -> {
                // stop recording
                AudioHelp.stopRecording()
            }
            else -> {
                // start recording
                val localFile = FileHelp.createTempFile(cacheDirectory, audioRecordingFileName, audioRecordingFileSuffix)
                AudioHelp.beginRecording(
                    localFile,
                    maxAudioRecordDurationMillis,
                    this,
                    this,
                    this
                )
            }
        }
    }

    fun onPlayPauseClicked() {
        if (isPlayingBackRecordedAudio) {
            stopTimer()
            AudioHelp.stopPlaying(true)
        } else {
            // begin playback
            startTimer()
            // The URL takes precedence: a non-blank audioRecordingUrl streams even if a local path
            // is also set.
            when {
                audioRecordingUrl.isNotBlank() -> AudioHelp.playAudioStream(
                    audioRecordingUrl,
                    true,
                    this,
                    this,
                    this,
                    this,
                    this,
                    this
                )
                audioRecordingFilePath.isNotBlank() -> {
                    val localFile = File(audioRecordingFilePath)
                    // A missing file starts no playback, although the timer has already been
                    // started above.
                    if (localFile.exists()) {
                        AudioHelp.playLocalAudioFile(
                            localFile.absolutePath,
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
        }
    }

    fun seekTo(position: Long) {
        // The Long position is narrowed with toInt for the player's Int-based seek.
        AudioHelp.currentMediaPlayer?.seekTo(position.toInt())
    }
}
