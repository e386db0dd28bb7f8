/*
 * Forwards player play-state changes to the view model, marking its content as played on every
 * change, whether playing or paused.
 */
package com.altazo.skylab_views.ui.content_detail

import android.media.MediaPlayer

import com.altazo.views.ui.content_detail.interfaces.IPlayableAudio
import com.altazo.views.ui.video.AudioPlayerListener

class ContentDetailAudioListener(
    private val viewModel: IContentDetailsViewModel
) : AudioPlayerListener() {
    override fun onPlayStateChange(isPlaying: Boolean) {
        // The cast below throws unless the view model implements IPlayableAudio.
        super.onPlayStateChange(isPlaying)
        (viewModel as IPlayableAudio).playedAudio(viewModel.content)
    }

    override fun onCompletion(mp: MediaPlayer?) {
    }
}
