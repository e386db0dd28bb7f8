/*
 * Holds the padding, text style, colors, shapes and sizes for a button that shows an icon next to
 * text, plus optional glyphs for call-to-action buttons. generate builds a fixed set of these
 * values. Its defaults come from Material 3's ButtonDefaults and typography and from the generic
 * template of the theme provided through LocalThemeTemplateInternal, so it runs only during
 * composition. The returned object copies each argument into a member of the same or a similar
 * name, takes the click shape from one of two arguments, and leaves the glyph members at their
 * interface default.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface IconTextButtonTemplate {
    val iconTextButtonPadding: PaddingValues
    val iconTextButtonTextStyle: TextStyle
    val iconTextButtonClickBackgroundColor: Color
    val iconTextButtonClickShape: Shape
    val iconTextButtonDefaultTintColor: Color
    val iconTextButtonDefaultTextColor: Color
    val iconTextButtonDefaultIconSize: Dp
    val iconTextButtonDefaultTextSize: TextUnit
    val iconTextButtonTextBackgroundColor: Color
    val iconTextButtonTextBackgroundShape: Shape
    val iconTextButtonTextPadding: PaddingValues
    val iconTextButtonDefaultIconTextSpacing: Dp

    /**
     * Unlike the other layout members, this one carries no iconTextButton prefix; generate fills
     * it from its own iconPadding argument, which defaults to no padding.
     */
    val iconPadding: PaddingValues

    // Glyphs of the retailer detail's call-to-action buttons (phone, address, website); a theme
    // that sets none shows the buttons' text only.
    val phoneGlyph: Painter? get() = null
    val locationGlyph: Painter? get() = null
    val globeGlyph: Painter? get() = null

    companion object {
        /**
         * The defaults set the icon at 18.dp and the text at 11.sp, with transparent click and
         * text backgrounds and no text padding.
         */
        @Composable
        fun generate(
            iconTextButtonPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
            iconTextButtonTextStyle: TextStyle = MaterialTheme.typography.labelMedium,
            iconTextButtonClickBackgroundColor: Color = Color.Transparent,
            iconTextButtonClickShape: Shape = LocalThemeTemplateInternal
                .current
                .genericsTemplate()
                .genericButtonShape,
            iconTextButtonDefaultTintColor: Color = LocalThemeTemplateInternal
                .current
                .genericsTemplate()
                .text,
            iconTextButtonDefaultTextColor: Color = LocalThemeTemplateInternal
                .current
                .genericsTemplate()
                .text,
            iconTextButtonDefaultIconSize: Dp = 18.dp,
            iconTextButtonDefaultTextSize: TextUnit = 11.sp,
            iconTextButtonTextBackgroundColor: Color = Color.Transparent,
            iconTextButtonTextBackgroundShape: Shape = LocalThemeTemplateInternal
                .current
                .genericsTemplate()
                .genericRectangleShape,
            iconTextButtonTextPadding: PaddingValues = PaddingValues(0.dp),
            iconTextButtonIconTextSpacing: Dp = 0.dp,
            // Callers also give these members under other names; a value given here wins.
            shape: Shape? = null,
            iconPadding: PaddingValues = PaddingValues(0.dp),
        ): IconTextButtonTemplate {
            // Only the glyph members are left unset here, so phoneGlyph, locationGlyph and
            // globeGlyph of this object return null from the interface getters.
            return object : IconTextButtonTemplate {
                override val iconPadding: PaddingValues = iconPadding
                override val iconTextButtonPadding = iconTextButtonPadding
                override val iconTextButtonTextStyle = iconTextButtonTextStyle
                override val iconTextButtonClickBackgroundColor = iconTextButtonClickBackgroundColor
                /**
                 * Example: shape = CircleShape together with iconTextButtonClickShape =
                 * RectangleShape gives CircleShape. With shape left null, the click shape is the
                 * theme's genericButtonShape unless iconTextButtonClickShape is passed.
                 */
                override val iconTextButtonClickShape = shape ?: iconTextButtonClickShape
                override val iconTextButtonDefaultTintColor = iconTextButtonDefaultTintColor
                override val iconTextButtonDefaultTextColor = iconTextButtonDefaultTextColor
                override val iconTextButtonDefaultIconSize = iconTextButtonDefaultIconSize
                override val iconTextButtonDefaultTextSize = iconTextButtonDefaultTextSize
                override val iconTextButtonTextBackgroundColor = iconTextButtonTextBackgroundColor
                override val iconTextButtonTextBackgroundShape = iconTextButtonTextBackgroundShape
                override val iconTextButtonTextPadding = iconTextButtonTextPadding
                /**
                 * The argument is named iconTextButtonIconTextSpacing, without Default, unlike the
                 * member it fills, and it defaults to 0.dp.
                 */
                override val iconTextButtonDefaultIconTextSpacing = iconTextButtonIconTextSpacing
            }
        }
    }
}
