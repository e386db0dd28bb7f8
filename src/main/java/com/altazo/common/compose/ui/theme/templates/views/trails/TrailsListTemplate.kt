package com.altazo.common.compose.ui.theme.templates.views.trails

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Read-only styling values for the trails list screen; the generate function builds one from
 * defaults and overrides.
 */
interface TrailsListTemplate {
    /**
     * The title of the view
     */
    val title: String

    /**
     * The icon used for creating new trails
     */
    val createIcon: Painter

    /**
     * The amount of horizontal padding for each card
     */
    val cardsHorizontalPadding: Dp

    /**
     * The amount of vertical padding for each card
     */
    val cardsVerticalPadding: Dp

    /**
     * The overall size for the image displayed in each card
     */
    val cardImageSize: Dp

    /**
     * The background color for the image displayed in each card
     */
    val cardImageBackgroundColor: Color

    /**
     * The shape used for each trail card
     */
    val cardsShape: Shape

    /**
     * The icon used in each card to navigate to the relevant trail
     */
    val cardRightIcon: Painter

    /**
     * The color of the icon used in each card to navigate to the relevant trail
     */
    val rightIconColor: Color

    /**
     * The size of the icon used in each card to navigate to the relevant trail
     */
    val rightIconSize: Dp

    /**
     * A fall back icon to display in each card representing each trail
     */
    val fallbackIcon: Painter

    /**
     * The background color of the sub surface of the card that contains the details
     */
    val cardsBackgroundColor: Color

    /**
     * Defaults resolve against the current theme template, so calling generate under a different
     * theme provider yields different colors, shape and fallback icon.
     */
    companion object {
        /**
         * Marked Composable because the defaults read string and drawable resources and
         * composition locals, so it can only be called inside composition.
         */
        @Composable
        fun generate(
            title: String = stringResource(R.string.trails_list_title),
            createIcon: Painter = painterResource(R.drawable.btn_create_chat),
            cardsHorizontalPadding: Dp = 8.dp,
            cardsVerticalPadding: Dp = 8.dp,
            cardImageSize: Dp = 60.dp,
            cardsBackgroundColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            cardsShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            cardRightIcon: Painter = painterResource(R.drawable.ic_navigate_next_white_24dp),
            fallbackIcon: Painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLogoTitleIcon,
            rightIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            rightIconSize: Dp = 30.dp,
            cardImageBackgroundColor: Color = Color.White,
        ): TrailsListTemplate {
            // Each getter returns the argument captured at generation time; values do not follow
            // later theme changes until generate runs again.
            return object : TrailsListTemplate {
                override val title: String
                    get() = title

                override val createIcon: Painter
                    get() = createIcon

                /**
                 * Horizontal and vertical padding are separate values, so one card can get, for
                 * example, 8 dp at the sides and 8 dp above and below independently.
                 */
                override val cardsHorizontalPadding: Dp
                    get() = cardsHorizontalPadding

                override val cardsVerticalPadding: Dp
                    get() = cardsVerticalPadding

                override val cardImageSize: Dp
                    get() = cardImageSize

                override val cardImageBackgroundColor: Color
                    get() = cardImageBackgroundColor

                override val cardRightIcon: Painter
                    get() = cardRightIcon

                /**
                 * The fallback icon defaults to the main app bar logo, so trails without their own
                 * image show the app branding.
                 */
                override val fallbackIcon: Painter
                    get() = fallbackIcon

                override val rightIconColor: Color
                    get() = rightIconColor

                override val rightIconSize: Dp
                    get() = rightIconSize

                override val cardsBackgroundColor: Color
                    get() = cardsBackgroundColor

                override val cardsShape: Shape
                    get() = cardsShape
            }
        }
    }
}
