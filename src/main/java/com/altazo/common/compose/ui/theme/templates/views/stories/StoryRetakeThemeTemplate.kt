/*
 * Holds the styling values for a story retake screen: a checkbox, a play button, an app bar action
 * label and a retake button. The companion's composable generate builds one anonymous
 * implementation, taking each value from an argument or from a default. The defaults come from
 * drawable and string resources, MaterialTheme shapes and the primary button colors of
 * LocalThemeTemplateInternal's generics template. Each value is read once when the object is built
 * and is not refreshed afterwards.
 */
package com.altazo.common.compose.ui.theme.templates.views.stories

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

@Stable
interface StoryRetakeThemeTemplate {
    // Checkbox
    @Stable
    val checkboxCheckedPainter: Painter
    /**
     * Nullable; generate leaves it null unless the caller passes a painter.
     */
    @Stable
    val checkboxUncheckedPainter: Painter?
    @Stable
    val checkboxClipShape: Shape
    /**
     * generate defaults this to 1.dp and the border color to white.
     */
    @Stable
    val checkboxBorderThickness: Dp
    @Stable
    val checkboxBorderColor: Color?

    // Play button
    @Stable
    val playButtonPainter: Painter
    /**
     * Nullable; generate leaves it null unless the caller passes a color.
     */
    @Stable
    val playButtonColor: Color?

    // App bar
    @Stable
    val appBarActionText: String

    // Retake button
    @Stable
    val retakeButtonShape: Shape
    @Stable
    val retakeButtonText: String
    /**
     * The default is read from LocalThemeTemplateInternal when generate runs, so it follows the
     * template provided above that call site.
     */
    @Stable
    val retakeButtonColors: ButtonColors
    /**
     * Nullable; it is null by default.
     */
    @Stable
    val retakeButtonBorderColor: Color?

    companion object {
        // Must run inside composition because its defaults resolve resources and read a
        // composition local; every call returns a new object.
        @Composable fun generate(
                checkboxCheckedPainter: Painter = painterResource(id = R.drawable.img_check_mark_to_do),
                checkboxUncheckedPainter: Painter? = null,
                checkboxClipShape: Shape = CircleShape,
                checkboxBorderThickness: Dp = 1.dp,
                checkboxBorderColor: Color? = Color.White,

                playButtonPainter: Painter = painterResource(id = R.drawable.ic_play_white),
                playButtonColor: Color? = null,

                appBarActionText: String = stringResource(id = R.string.save),

                retakeButtonShape: Shape = MaterialTheme.shapes.small,
                retakeButtonText: String = stringResource(id = R.string.retake),
                retakeButtonColors: ButtonColors = LocalThemeTemplateInternal.current.genericsTemplate().primaryButtonColors(),
                retakeButtonBorderColor: Color? = null
        ): StoryRetakeThemeTemplate = object: StoryRetakeThemeTemplate {
            // The right-hand name means the generate parameter, because a local outranks the new
            // object's own member.
            override val checkboxCheckedPainter: Painter = checkboxCheckedPainter
            override val checkboxUncheckedPainter: Painter? = checkboxUncheckedPainter
            override val checkboxClipShape: Shape = checkboxClipShape
            override val checkboxBorderThickness: Dp = checkboxBorderThickness
            override val checkboxBorderColor: Color? = checkboxBorderColor
            override val playButtonPainter: Painter = playButtonPainter
            override val playButtonColor: Color? = playButtonColor
            override val appBarActionText: String = appBarActionText
            override val retakeButtonShape: Shape = retakeButtonShape
            override val retakeButtonText: String = retakeButtonText
            override val retakeButtonColors: ButtonColors = retakeButtonColors
            override val retakeButtonBorderColor: Color? = retakeButtonBorderColor
        }
    }
}
