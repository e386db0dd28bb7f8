/*
 * Describes the colors, text styles and image shape of a notification list and its rows, and
 * builds an instance of that description from defaults taken from the current theme. The
 * companion's generate reads composition locals for its defaults. It returns an anonymous object
 * whose getters hand back the captured arguments, so a caller overrides only the values it needs
 * and inherits the rest from the theme.
 */
package com.altazo.common.compose.ui.theme.templates.views.notifications

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface NotificationTemplate {
    /**
     * Both background colors default to Color.Transparent in generate, so whatever is drawn behind
     * the list and its rows shows through unless a color is passed.
     */
    val notificationListScrollViewBgColor: Color
    val notificationRowBgColor: Color
    val notificationRowNameTextColor: Color
    val notificationRowHandleTextColor: Color
    val notificationRowTimeTextColor: Color
    val notificationRowNotificationTextColor: Color
    val notificationRowNotificationImageShape: Shape
    val notificationRowNameTextStyle: TextStyle
    val notificationRowHandleTextStyle: TextStyle
    val notificationRowTimeTextStyle: TextStyle
    val notificationRowNotificationTextStyle: TextStyle

    companion object {
        /**
         * Marked composable because its default arguments read LocalThemeTemplateInternal.current
         * and MaterialTheme.typography, which can only be read during composition. Each call
         * returns a new object. The time and notification text colors default to the resolved
         * handle color. For example, passing only notificationRowHandleTextColor = Color.Red makes
         * handle, time and notification text red, while the name keeps the generic text color. The
         * name style is bodySmall in bold, and the other three styles are bodySmall at normal
         * weight.
         */
        @Composable
        fun generate(
            notificationListScrollViewBgColor: Color = Color.Transparent,
            notificationRowBgColor: Color = Color.Transparent,
            notificationRowNameTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            notificationRowHandleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            notificationRowTimeTextColor: Color = notificationRowHandleTextColor,
            notificationRowNotificationTextColor: Color = notificationRowHandleTextColor,
            notificationRowNotificationImageShape: Shape = LocalThemeTemplateInternal.current
                .genericsTemplate().genericCircleShape,
            notificationRowNameTextStyle: TextStyle = MaterialTheme.typography.bodySmall
                .copy(fontWeight = FontWeight.Bold),
            notificationRowHandleTextStyle: TextStyle = MaterialTheme.typography.bodySmall
                .copy(fontWeight = FontWeight.Normal),
            notificationRowTimeTextStyle: TextStyle = MaterialTheme.typography.bodySmall
                .copy(fontWeight = FontWeight.Normal),
            notificationRowNotificationTextStyle: TextStyle = MaterialTheme.typography.bodySmall
                .copy(fontWeight = FontWeight.Normal),
        ) = object : NotificationTemplate {
            // Each getter returns the generate argument captured by the object. The values are
            // therefore fixed when generate runs and change only when generate is called again.
            override val notificationListScrollViewBgColor: Color
                get() = notificationListScrollViewBgColor
            override val notificationRowBgColor: Color
                get() = notificationRowBgColor
            override val notificationRowNameTextColor: Color
                get() = notificationRowNameTextColor
            override val notificationRowHandleTextColor: Color
                get() = notificationRowHandleTextColor
            override val notificationRowTimeTextColor: Color
                get() = notificationRowTimeTextColor
            override val notificationRowNotificationTextColor: Color
                get() = notificationRowNotificationTextColor
            override val notificationRowNotificationImageShape: Shape
                get() = notificationRowNotificationImageShape
            override val notificationRowNameTextStyle: TextStyle
                get() = notificationRowNameTextStyle
            override val notificationRowHandleTextStyle: TextStyle
                get() = notificationRowHandleTextStyle
            override val notificationRowTimeTextStyle: TextStyle
                get() = notificationRowTimeTextStyle
            override val notificationRowNotificationTextStyle: TextStyle
                get() = notificationRowNotificationTextStyle
        }
    }
}
