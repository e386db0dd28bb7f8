/*
 * Defines the set of colors, text styles, the icon width and the title text that a leaderboard
 * list is styled with. The companion's generate function builds an implementation whose every
 * value can be overridden by argument, and otherwise falls back to the current theme template,
 * Material typography, a string resource or a fixed default. Values are captured once, when
 * generate runs.
 */
package com.altazo.common.compose.ui.theme.templates.views.leaderboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Holds only read-only values, so an instance never changes after it is built.
 */
interface LeaderboardListTemplate {
    val surfaceColor: Color
    val contentColor: Color
    val scrollViewBgColor: Color
    /**
     * Both gradient fallback colors default to transparent in generate.
     */
    val itemGradientTopColorFallback: Color
    val itemGradientBottomColorFallback: Color
    val itemTextStyle: TextStyle
    val itemTextColor: Color
    /**
     * Defaults to 57.dp when generate is called without it.
     */
    val itemIconWidth: Dp
    /**
     * Holds the already-resolved text, not a resource id, so a locale change only shows up after
     * generate runs again.
     */
    val listTitle: String
    val listTitleTextStyle: TextStyle
    val listTitleTextColor: Color
    val itemBackgroundColor: Color

    companion object {
        /**
         * Must run inside composition, because its defaults read
         * LocalThemeTemplateInternal.current, MaterialTheme.typography and stringResource.
         */
        @Composable
        fun generate(
            surfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            scrollViewBgColor: Color = Color.Transparent,
            listTitle: String = stringResource(R.string.leaderboards),
            listTitleTextStyle: TextStyle = MaterialTheme.typography.headlineSmall,
            listTitleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            itemBackgroundColor: Color = Color.Transparent,
            itemGradientTopColorFallback: Color = Color.Transparent,
            itemGradientBottomColorFallback: Color = Color.Transparent,
            itemTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            itemTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            itemIconWidth: Dp = 57.dp,
        ): LeaderboardListTemplate {
            // Each call returns a new anonymous instance, which copies every parameter into a
            // property of the same name.
            return object : LeaderboardListTemplate {
                override val surfaceColor: Color = surfaceColor
                override val contentColor: Color = contentColor
                override val scrollViewBgColor: Color = scrollViewBgColor
                override val itemBackgroundColor: Color = itemBackgroundColor
                override val itemGradientTopColorFallback: Color = itemGradientTopColorFallback
                override val itemGradientBottomColorFallback: Color =
                    itemGradientBottomColorFallback
                override val itemTextStyle: TextStyle = itemTextStyle
                override val itemTextColor: Color = itemTextColor
                override val itemIconWidth: Dp = itemIconWidth

                override val listTitle: String = listTitle
                override val listTitleTextStyle: TextStyle = listTitleTextStyle
                override val listTitleTextColor: Color = listTitleTextColor
            }
        }
    }
}
