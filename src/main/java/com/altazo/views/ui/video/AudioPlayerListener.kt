/*
 * A MediaPlayer completion listener with an optional, no-op play-state callback.
 */
package com.altazo.views.ui.video

import android.media.MediaPlayer

abstract class AudioPlayerListener : MediaPlayer.OnCompletionListener {
    open fun onPlayStateChange(isPlaying: Boolean) {}
}
