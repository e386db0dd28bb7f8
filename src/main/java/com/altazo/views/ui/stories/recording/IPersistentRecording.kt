package com.altazo.views.ui.stories.recording

import androidx.camera.video.Recording

/**
 * Holds the current [Recording] so it can be stopped or closed later.
 * [onStopped] and [onClosed] are called after the recording has been stopped or closed.
 */
interface IPersistentRecording {

    /**
     * Null when no recording is active; both default callbacks reset it to null.
     */
    var recording: Recording?

    fun stop(){
        // Safe call makes stop a no-op on the recording when none is active, but onStopped still
        // runs.
        recording?.stop()

        onStopped()
    }

    fun close(){
        // Like stop, onClosed runs even when no recording is held.
        recording?.close()
        onClosed()
    }

    fun onStopped()

    fun onClosed()

    class DefaultPersistentRecording: IPersistentRecording {
        override var recording: Recording? = null

        override fun onStopped() {
            recording = null
        }

        override fun onClosed() {
            recording = null
        }
    }
}
