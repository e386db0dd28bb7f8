package com.altazo.common.compose.ui.theme.templates.shared.availability

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.ui.theme.templates.common.switchCheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.switchUncheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.switchUncheckedTrackColor
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

/**
 * Template for the availability widget; instances are created with [AvailabilityWidgetTemplate.generate].
 */
interface AvailabilityWidgetTemplate {

    val availabilityUncheckedThumbColor: Color

    val availabilityCheckedThumbColor: Color

    val availabilityUncheckedTrackColor: Color

    /**
     * Defaults to the theme's primary button color, so the on state of the switch follows the
     * brand color unless overridden.
     */
    val availabilityCheckedTrackColor: Color

    /**
     * Title and description colors both default to the theme's generic text color, so they match
     * unless one is overridden.
     */
    val availabilityTitleTextColor: Color

    /**
     * The default title style is bodyLarge made SemiBold, while the description uses bodySmall at
     * Normal weight, which sets the title above the description by both size and weight.
     */
    val availabilityTitleTextStyle: TextStyle

    val availabilityDescriptionTextColor: Color

    val availabilityDescriptionTextStyle: TextStyle

    /**
     * The defaults read the current theme template and MaterialTheme, so generate is composable
     * and can only be called from composition; the result captures those values once and does not
     * track later theme changes.
     */
    companion object {
        /**
         * generate [AvailabilityWidgetTemplate]s
         * @property [uncheckedThumbColor] The unchecked thumb of the switch component
         * @property [checkedThumbColor] The checked thumb of the switch component
         * @property [uncheckedTrackColor] The unchecked track of the switch component
         * @property [checkedTrackColor] The checked track of the switch component
         * @property [titleTextColor] The title text color
         * @property [titleTextStyle] The title text style
         * @property [descriptionTextColor] The description text color
         * @property [descriptionTextStyle] The description text style
         */
        @Composable
        fun generate(
            uncheckedThumbColor: Color = switchUncheckedThumbColor,
            checkedThumbColor: Color = switchCheckedThumbColor,
            uncheckedTrackColor: Color = switchUncheckedTrackColor,
            checkedTrackColor: Color = localThemeTemplateInternal.current.genericsTemplate().primaryButton,
            titleTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            titleTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            descriptionTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            descriptionTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            // Callers also give these members under other names; a value given here wins.
            checkedColor: Color? = null,
        ): AvailabilityWidgetTemplate = object : AvailabilityWidgetTemplate {

            // Each property returns the argument given to generate, so the object is a fixed
            // snapshot with no logic of its own.
            override val availabilityUncheckedThumbColor = uncheckedThumbColor

            override val availabilityCheckedThumbColor = checkedThumbColor

            override val availabilityUncheckedTrackColor = uncheckedTrackColor

            override val availabilityCheckedTrackColor = checkedColor ?: checkedTrackColor

            override val availabilityTitleTextColor = titleTextColor

            override val availabilityTitleTextStyle = titleTextStyle

            override val availabilityDescriptionTextColor = descriptionTextColor

            override val availabilityDescriptionTextStyle = descriptionTextStyle
        }
    }
}
