/*
 * Describes how a waypoint list screen looks and reads: the padding, image size, colors, icons and
 * shape of each card, plus the image, texts and styles for the empty-list state. The generate
 * factory builds an instance from named parameters. Their defaults come from string and drawable
 * resources, Material typography and the theme templates read through composition locals, so
 * generate must run inside a composition.
 */
package com.altazo.common.compose.ui.theme.templates.views.waypoint

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

/**
 * Every member is a read-only property, so a built template is a fixed bundle of values, and
 * generate below is the factory that fills it.
 */
interface WaypointsListTemplate {
    val title: String
    val cardsHorizontalPadding: Dp
    val cardsVerticalPadding: Dp
    val cardImageSize: Dp
    val cardImageBackgroundColor: Color
    val cardRightIcon: Painter
    val fallbackIcon: Painter
    val rightIconColor: Color
    val rightIconSize: Dp
    val cardsBackgroundColor: Color
    val cardsShape: Shape

    /**
     * The remaining members hold the image, size, texts and styles whose defaults in generate
     * point at empty-list resources.
     */
    val noWaypointsIcon: Painter
    val noWaypointsSize: Dp
    val noWaypointsText: String
    val noWaypointsStyle: TextStyle
    val startIndicationText: String
    val startIndicationStyle: TextStyle

    companion object {
        /**
         * It is composable because its defaults call stringResource, painterResource,
         * MaterialTheme.typography and the theme locals. Any argument left out is resolved from
         * the theme active where generate is called, so the same call under another theme gives
         * other colors, shape and fallback icon.
         */
        @Composable
        fun generate(
            title: String = stringResource(R.string.waypoints_list_title),
            cardsHorizontalPadding: Dp = 8.dp,
            cardsVerticalPadding: Dp = 8.dp,
            cardImageSize: Dp = 60.dp,
            cardsBackgroundColor: Color = localThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            cardsShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            cardRightIcon: Painter = painterResource(R.drawable.ic_navigate_next_white_24dp),
            fallbackIcon: Painter = localThemeTemplate.current.mainAppBarTemplate().mainAppBarLogoTitleIcon,
            rightIconColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            rightIconSize: Dp = 30.dp,
            cardImageBackgroundColor: Color = Color.White,
            noWaypointsIcon: Painter = painterResource(R.drawable.img_waypoint_list_zero_state),
            noWaypointsSize: Dp = 180.dp,
            noWaypointsText: String = stringResource(id = R.string.no_waypoints_are_listed),
            noWaypointsStyle: TextStyle = MaterialTheme.typography.titleSmall,
            startIndicationText: String = stringResource(R.string.click_the_add_to_start_a_route),
            startIndicationStyle: TextStyle = MaterialTheme.typography.bodySmall
        ): WaypointsListTemplate {
            // The anonymous object copies each argument into a val once, so a later theme change
            // shows up only if generate is called again.
            return object : WaypointsListTemplate {
                /**
                 * The right-hand names resolve to generate's parameters, because Kotlin prefers
                 * local names over the object's own members.
                 */
                override val title: String = title
                override val cardsHorizontalPadding: Dp = cardsHorizontalPadding
                override val cardsVerticalPadding: Dp = cardsVerticalPadding
                override val cardImageSize: Dp = cardImageSize
                override val cardImageBackgroundColor: Color = cardImageBackgroundColor
                override val cardRightIcon: Painter = cardRightIcon
                override val fallbackIcon: Painter = fallbackIcon
                override val rightIconColor: Color = rightIconColor
                override val rightIconSize: Dp = rightIconSize
                override val cardsBackgroundColor: Color = cardsBackgroundColor
                override val cardsShape: Shape = cardsShape
                override val noWaypointsIcon: Painter = noWaypointsIcon
                override val noWaypointsSize: Dp = noWaypointsSize
                override val noWaypointsText: String = noWaypointsText
                override val noWaypointsStyle: TextStyle = noWaypointsStyle
                override val startIndicationText: String = startIndicationText
                override val startIndicationStyle: TextStyle = startIndicationStyle
            }
        }
    }
}
