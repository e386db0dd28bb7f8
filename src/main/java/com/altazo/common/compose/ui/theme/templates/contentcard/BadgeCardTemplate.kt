/*
 * Describes the colors, image, text sizes, text styles and icon height of a badge card, built by
 * generate inside a composition. Defaults cascade: the content color comes from the current theme
 * template's text color, and the progress, title and description colors default to it. Each text
 * style then defaults to a Material typography style copied with its matching color. The returned
 * object holds the values captured at call time and does not re-read the theme later.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface BadgeCardTemplate {
    /**
     * Defaults to transparent, so the card shows whatever lies behind it unless a color is given.
     */
    val badgeCardSurfaceColor: Color
    val badgeCardContentColor: Color
    /**
     * Defaults to a bundled drawable loaded with painterResource, which is one reason generate
     * must be composable.
     */
    val badgeCardGenericImage: Painter

    val badgeCardProgressTextColor: Color
    /**
     * Defaults to TextUnit.Unspecified, so no size is set here and the text style's size can
     * apply.
     */
    val badgeCardProgressTextSize: TextUnit
    val badgeCardProgressTextStyle: TextStyle

    val badgeCardTitleTextColor: Color
    val badgeCardTitleTextSize: TextUnit
    val badgeCardTitleTextStyle: TextStyle

    val badgeCardDescriptionTextColor: Color
    val badgeDescriptionTextSize : TextUnit
    val badgeCardDescriptionTextStyle: TextStyle

    val badgeCardBadgeIconHeight: Dp

    companion object {
        /**
         * Example: passing only badgeCardContentColor = Color.Red makes the three text colors red,
         * and so the three default styles red. Passing an explicit style ignores its matching
         * color argument, since that color is only used to build the default style.
         */
        @Composable
        fun generate(
            badgeCardSurfaceColor: Color = Color.Transparent,
            badgeCardContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            badgeCardGenericImage: Painter = painterResource(R.drawable.img_badge_generic),

            badgeCardProgressTextColor: Color = badgeCardContentColor,
            badgeCardProgressTextSize: TextUnit = TextUnit.Unspecified,
            badgeCardProgressTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(
                color = badgeCardProgressTextColor
            ),

            badgeCardTitleTextColor: Color = badgeCardContentColor,
            badgeCardTitleTextSize: TextUnit = TextUnit.Unspecified,
            badgeCardTitleTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(
                color = badgeCardTitleTextColor
            ),

            badgeCardDescriptionTextColor: Color = badgeCardContentColor,
            badgeDescriptionTextSize: TextUnit = TextUnit.Unspecified,
            badgeCardDescriptionTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
                color = badgeCardDescriptionTextColor
            ),

            badgeCardBadgeIconHeight: Dp = 100.dp,
        ) = object : BadgeCardTemplate {
            override val badgeCardSurfaceColor: Color = badgeCardSurfaceColor
            override val badgeCardContentColor: Color = badgeCardContentColor
            override val badgeCardGenericImage: Painter = badgeCardGenericImage

            override val badgeCardProgressTextColor: Color = badgeCardProgressTextColor
            override val badgeCardProgressTextSize: TextUnit = badgeCardProgressTextSize
            override val badgeCardProgressTextStyle: TextStyle = badgeCardProgressTextStyle

            override val badgeCardTitleTextColor: Color = badgeCardTitleTextColor
            override val badgeCardTitleTextSize: TextUnit = badgeCardTitleTextSize
            override val badgeCardTitleTextStyle: TextStyle = badgeCardTitleTextStyle

            override val badgeCardDescriptionTextColor: Color = badgeCardDescriptionTextColor
            override val badgeDescriptionTextSize: TextUnit = badgeDescriptionTextSize
            override val badgeCardDescriptionTextStyle: TextStyle = badgeCardDescriptionTextStyle

            override val badgeCardBadgeIconHeight: Dp = badgeCardBadgeIconHeight
        }
    }
}
