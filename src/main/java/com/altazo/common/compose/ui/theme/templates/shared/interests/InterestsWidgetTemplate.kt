/*
 * Supplies the colors, text styles and arrow icon for an interests widget through a read-only
 * interface. The companion's composable factory fills each property from its arguments. Its
 * defaults come from the current theme template's text color and from Material 3 typography, so
 * callers pass only the values that differ.
 */
package com.altazo.common.compose.ui.theme.templates.shared.interests

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface InterestsWidgetTemplate {
    val interestsContainerColor: Color
    val interestsContentColor: Color
    val interestsTitleTextStyle: TextStyle
    val interestsDescriptionTextStyle: TextStyle
    val interestsArrowIcon: Painter

    companion object {
        /**
         * Must run inside composition, because the defaults read composition locals and remember a
         * vector painter. Each call returns a new object whose values are fixed when it is built.
         * For example, the default title style is bodyLarge with only its weight changed to
         * SemiBold, so it keeps bodyLarge's size and other settings.
         */
        @Composable
        fun generate(
            containerColor: Color = Color.Transparent,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            titleTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            descriptionTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            arrowIcon: Painter = rememberVectorPainter(Icons.Default.ChevronRight),
            // Accepted but not applied to the generated template.
            arrowTint: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
        ): InterestsWidgetTemplate = object : InterestsWidgetTemplate {
            override val interestsContainerColor = containerColor
            override val interestsContentColor = contentColor
            override val interestsTitleTextStyle = titleTextStyle
            override val interestsDescriptionTextStyle = descriptionTextStyle
            override val interestsArrowIcon = arrowIcon
        }
    }
}
