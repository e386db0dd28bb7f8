/*
 * Describes the styling values used by the audio player's inline controls, its time slider in
 * enabled and disabled states, and a separate scaffold with its own title, colors and play, pause,
 * skip-ahead and stop icons. Consumers read these values from an AudioPlayerTemplate, and the
 * companion's generate builds one as an anonymous object that simply stores each argument. Several
 * defaults read composition locals and remember vector painters, so generate must run inside a
 * composition. The values it captures reflect the theme in effect at that call.
 */
package com.altazo.common.compose.ui.theme.templates.shared.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.theme.audioPlayButtonBGColor
import com.altazo.common.compose.ui.theme.commonDialogBackground
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Creates the template for defining styling that is related to the audio player controls and time slider
 */
interface AudioPlayerTemplate {
    /**
     * Defines the background [Color] of the audio player
     */
    val audioPlayerBackgroundColor: Color

    /**
     * Defines the background [Shape] of the audio player
     * Default Value: [MaterialTheme.shapes.medium][androidx.compose.material3.Shapes.medium]
     */
    val audioPlayerBackgroundShape: Shape

    /**
     * Play and pause painters for the inline player share one color; generate defaults them to the
     * filled Material PlayArrow and Pause vectors.
     */
    val audioPlayerPlayIcon: Painter
    val audioPlayerPauseIcon: Painter
    val audioPlayerPlaybackIconColor: Color

    /**
     * By default the remaining-time text takes the generics template text color while the elapsed
     * text takes LocalContentColor, so the two can differ; both use 12.sp unless overridden.
     */
    val audioPlayerTimeTextSize: TextUnit
    val audioPlayerTimeRemainingTextColor: Color
    val audioPlayerTimeElapsedTextColor: Color

    /**
     * With generate's defaults the thumb and all tick colors are transparent and both tracks use
     * the generics text color, so active and inactive parts of the track look alike unless callers
     * pass distinct colors.
     */
    val audioPlayerTimeSliderThumbColor: Color
    val audioPlayerTimeSliderActiveTrackColor: Color
    val audioPlayerTimeSliderActiveTickColor: Color
    val audioPlayerTimeSliderInactiveTrackColor: Color
    val audioPlayerTimeSliderInactiveTickColor: Color

    /**
     * Every disabled-state color defaults to Color.Transparent in generate, so these must be set
     * for a disabled slider to draw in visible colors.
     */
    val audioPlayerTimeSliderDisabledActiveTrackColor: Color
    val audioPlayerTimeSliderDisabledThumbColor: Color
    val audioPlayerTimeSliderDisabledInactiveTrackColor: Color
    val audioPlayerTimeSliderDisabledActiveTickColor: Color
    val audioPlayerTimeSliderDisabledInactiveTickColor: Color

    /**
     * Scaffold colors and title style; the content color also serves as the default for all four
     * scaffold icon colors.
     */
    val audioPlayerScaffoldContainerColor: Color
    val audioPlayerScaffoldContentColor: Color
    val audioPlayerScaffoldTitleTextStyle: TextStyle

    /**
     * Scaffold icons default to PlayArrow, Pause, Forward10 and Close, each paired with its own
     * color.
     */
    val audioPlayerScaffoldPlayIcon: Painter
    val audioPlayerScaffoldPlayIconColor: Color
    val audioPlayerScaffoldPauseIcon: Painter
    val audioPlayerScaffoldPauseIconColor: Color
    val audioPlayerScaffoldIncreaseTimeIcon: Painter
    val audioPlayerScaffoldIncreaseTimeIconColor: Color
    val audioPlayerScaffoldStopIcon: Painter
    val audioPlayerScaffoldStopIconColor: Color
    
    companion object {
        @Composable
        fun generate(
            backgroundColor: Color = audioPlayButtonBGColor,
            backgroundShape: Shape = MaterialTheme.shapes.medium,
            playIcon: Painter = rememberVectorPainter(Icons.Filled.PlayArrow),
            pauseIcon: Painter = rememberVectorPainter(Icons.Filled.Pause),
            playbackIconColor: Color = LocalContentColor.current,
            timeTextSize: TextUnit = 12.sp,
            timeRemainingTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            timeElapsedTextColor: Color = LocalContentColor.current,
            timeSliderThumbColor: Color = Color.Transparent,
            timeSliderActiveTrackColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            timeSliderActiveTickColor: Color = Color.Transparent,
            timeSliderDisabledThumbColor: Color = Color.Transparent,
            timeSliderDisabledActiveTrackColor: Color = Color.Transparent,
            timeSliderDisabledActiveTickColor: Color = Color.Transparent,
            timeSliderDisabledInactiveTickColor: Color = Color.Transparent,
            timeSliderDisabledInactiveTrackColor: Color = Color.Transparent,
            timeSliderInactiveTrackColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            timeSliderInactiveTickColor: Color = Color.Transparent,
            scaffoldContainerColor: Color = commonDialogBackground,
            scaffoldContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            scaffoldTitleTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(),
            scaffoldPlayIcon: Painter = rememberVectorPainter(Icons.Filled.PlayArrow),
            scaffoldPlayIconColor: Color = scaffoldContentColor,
            scaffoldPauseIcon: Painter = rememberVectorPainter(Icons.Filled.Pause),
            scaffoldPauseIconColor: Color = scaffoldContentColor,
            scaffoldIncreaseTimeIcon: Painter = rememberVectorPainter(Icons.Default.Forward10),
            scaffoldIncreaseTimeIconColor: Color = scaffoldContentColor,
            scaffoldStopIcon: Painter = rememberVectorPainter(Icons.Default.Close),
            scaffoldStopIconColor: Color = scaffoldContentColor
        ) = object : AudioPlayerTemplate {
            // Each property is initialized once from its argument when the object is created and
            // never rereads composition locals, so a theme change only shows after generate runs
            // again.
            override val audioPlayerBackgroundColor = backgroundColor
            override val audioPlayerBackgroundShape = backgroundShape
            override val audioPlayerPlayIcon = playIcon
            override val audioPlayerPauseIcon = pauseIcon
            override val audioPlayerPlaybackIconColor = playbackIconColor
            override val audioPlayerTimeTextSize = timeTextSize
            override val audioPlayerTimeRemainingTextColor = timeRemainingTextColor
            override val audioPlayerTimeElapsedTextColor = timeElapsedTextColor
            override val audioPlayerTimeSliderThumbColor = timeSliderThumbColor
            override val audioPlayerTimeSliderActiveTrackColor = timeSliderActiveTrackColor
            override val audioPlayerTimeSliderActiveTickColor = timeSliderActiveTickColor
            // The disabled-state properties are listed in a different order than in the interface;
            // overrides match by name, so this order has no effect.
            override val audioPlayerTimeSliderDisabledThumbColor = timeSliderDisabledThumbColor
            override val audioPlayerTimeSliderDisabledActiveTrackColor = timeSliderDisabledActiveTrackColor
            override val audioPlayerTimeSliderDisabledActiveTickColor = timeSliderDisabledActiveTickColor
            override val audioPlayerTimeSliderDisabledInactiveTickColor = timeSliderDisabledInactiveTickColor
            override val audioPlayerTimeSliderDisabledInactiveTrackColor = timeSliderDisabledInactiveTrackColor
            override val audioPlayerTimeSliderInactiveTrackColor = timeSliderInactiveTrackColor
            override val audioPlayerTimeSliderInactiveTickColor = timeSliderInactiveTickColor
            override val audioPlayerScaffoldContainerColor: Color = scaffoldContainerColor
            override val audioPlayerScaffoldContentColor: Color = scaffoldContentColor
            override val audioPlayerScaffoldTitleTextStyle: TextStyle = scaffoldTitleTextStyle
            override val audioPlayerScaffoldPlayIcon: Painter = scaffoldPlayIcon
            override val audioPlayerScaffoldPlayIconColor: Color = scaffoldPlayIconColor
            override val audioPlayerScaffoldPauseIcon: Painter = scaffoldPauseIcon
            override val audioPlayerScaffoldPauseIconColor: Color = scaffoldPauseIconColor
            override val audioPlayerScaffoldIncreaseTimeIcon: Painter = scaffoldIncreaseTimeIcon
            override val audioPlayerScaffoldIncreaseTimeIconColor: Color = scaffoldIncreaseTimeIconColor
            override val audioPlayerScaffoldStopIcon: Painter = scaffoldStopIcon
            override val audioPlayerScaffoldStopIconColor: Color = scaffoldStopIconColor
        }
    }
}
