/*
 * Draws the audio player's play/pause icon: the pause painter while playing, the play painter
 * otherwise, tinted with the player theme's playback icon color.
 */
package com.altazo.views.ui.chat

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

import com.altazo.common.compose.ui.theme.templates.shared.player.AudioPlayerTemplate

internal class AudioPlaybackIcon(
    private val isPlaying: Boolean,
    private val pause: Painter,
    private val play: Painter,
    private val audioPlayerTheme: AudioPlayerTemplate,
) {
    @Composable
    operator fun invoke() {
        // With no content description, accessibility services treat this icon as decorative.
        Icon(
            painter = if (isPlaying) pause else play,
            contentDescription = null,
            modifier = Modifier,
            tint = audioPlayerTheme.audioPlayerPlaybackIconColor
        )
    }
}
