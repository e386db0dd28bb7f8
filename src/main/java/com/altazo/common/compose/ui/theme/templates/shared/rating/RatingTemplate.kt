/*
 * Bundles the icons, icon size, colors, text style and done-button styling used to draw a rating
 * into one read-only set of values. Instances come only from the composable generate, whose
 * defaults read Material typography and the theme template from the current composition, so it
 * must be called where that local is provided. Several defaults are derived from earlier
 * parameters, so one override carries over to the values that depend on it unless those are also
 * passed.
 */
package com.altazo.common.compose.ui.theme.templates.shared.rating

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.theme.ratingIncomplete
import com.altazo.common.compose.ui.theme.ratingIncompleteBorder
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every property is fixed when the instance is built, so a change in theme values only shows up
 * through a new generate call.
 */
interface RatingTemplate {
    val ratingFilledIcon: Painter
    val ratingPartialFilledIcon: Painter
    val ratingEmptyIcon: Painter
    val ratingIconSize: Dp
    val ratingContentColor: Color
    val ratingIconColor: Color
    val ratingTextColor: Color
    val ratingTextSize: TextUnit
    val ratingTextStyle: TextStyle
    val ratingIncompleteDoneButtonContainerColor: Color
    val ratingIncompleteDoneButtonBorderColor: Color
    val ratingIncompleteDoneButtonContentColor: Color
    val ratingDoneButtonContainerColor: Color
    val ratingDoneButtonBorderColor: Color
    val ratingDoneButtonContentColor: Color
    val ratingDoneButtonShape: Shape

    companion object {
        /**
         * Default arguments are evaluated left to right, so later defaults see earlier arguments.
         * For example, passing only ratingTextSize = 18.sp yields labelMedium at 18sp. Passing
         * ratingTextStyle as well makes the style ignore ratingTextSize, while the ratingTextSize
         * property still reports 18sp. Likewise, overriding ratingContentColor recolors both the
         * icon and the text unless each of those is passed too.
         */
        @Composable
        fun generate(
            ratingFilledIcon: Painter = painterResource(id = R.drawable.icn_rating_star),
            ratingPartialFilledIcon: Painter = painterResource(id = R.drawable.icn_rating_star),
            ratingEmptyIcon: Painter = painterResource(id = R.drawable.icn_rating_star_open),
            ratingIconSize: Dp = 16.dp,
            // Theme-level rating icon color, qualified to avoid the parameter of the same name
            ratingContentColor: Color = com.altazo.common.compose.ui.theme.ratingIconColor,
            ratingIconColor: Color = ratingContentColor,
            ratingTextColor: Color = ratingContentColor,
            ratingTextSize: TextUnit = 14.sp,
            ratingTextStyle: TextStyle = MaterialTheme.typography.labelMedium.copy(fontSize = ratingTextSize),
            ratingIncompleteDoneButtonContainerColor: Color = ratingIncomplete,
            ratingIncompleteDoneButtonBorderColor: Color = ratingIncompleteBorder,
            ratingIncompleteDoneButtonContentColor: Color = ratingIncompleteBorder,
            ratingDoneButtonContainerColor: Color = commonBlue,
            ratingDoneButtonBorderColor: Color = ratingIncompleteBorder,
            ratingDoneButtonContentColor: Color = primaryColorScheme.onSecondary,
            ratingDoneButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape
        ): RatingTemplate {
            // Captures each argument once in an anonymous object, so every call returns a new
            // instance holding those exact values.
            return object : RatingTemplate {
                override val ratingFilledIcon: Painter = ratingFilledIcon
                /**
                 * The partially filled icon defaults to the same drawable as the filled one, so a
                 * partial star looks full unless a distinct painter is supplied.
                 */
                override val ratingPartialFilledIcon: Painter = ratingPartialFilledIcon
                override val ratingEmptyIcon: Painter = ratingEmptyIcon
                override val ratingIconSize: Dp = ratingIconSize
                override val ratingContentColor: Color = ratingContentColor
                override val ratingIconColor: Color = ratingIconColor
                override val ratingTextColor: Color = ratingTextColor
                override val ratingTextSize: TextUnit = ratingTextSize
                override val ratingTextStyle: TextStyle = ratingTextStyle
                override val ratingIncompleteDoneButtonContainerColor: Color = ratingIncompleteDoneButtonContainerColor
                /**
                 * By default the incomplete button's border and content share
                 * ratingIncompleteBorder, and the done button's border reuses that same color.
                 */
                override val ratingIncompleteDoneButtonBorderColor: Color = ratingIncompleteDoneButtonBorderColor
                override val ratingIncompleteDoneButtonContentColor: Color = ratingIncompleteDoneButtonContentColor
                override val ratingDoneButtonContainerColor: Color = ratingDoneButtonContainerColor
                override val ratingDoneButtonBorderColor: Color = ratingDoneButtonBorderColor
                override val ratingDoneButtonContentColor: Color = ratingDoneButtonContentColor
                /**
                 * The default shape comes from the generics template's pill button shape, so the
                 * done button follows the shared button styling unless overridden.
                 */
                override val ratingDoneButtonShape: Shape = ratingDoneButtonShape
            }
        }
    }
}
