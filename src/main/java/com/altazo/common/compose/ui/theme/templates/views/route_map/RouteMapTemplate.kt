/*
 * Groups the settings a route map screen reads. These cover the app bar title and its primary
 * action, the look of the time and distance card, the route line color, and numbers for location
 * tracking and for reaching a waypoint. generate is composable because its defaults read
 * MaterialTheme typography, string resources and the generics template from
 * LocalThemeTemplateInternal. It returns an anonymous object that stores each argument as given,
 * with no range or consistency checks.
 */
package com.altazo.common.compose.ui.theme.templates.views.route_map

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface RouteMapTemplate {

    /**
     * generate defaults the title to an empty string and the action button color to
     * Color.Transparent.
     */
    val appBarTitle: String
    val appBarTitleTextStyle: TextStyle
    val appBarPrimaryActionButtonColor: Color
    /**
     * The template holds both a start and a finish label for the same primary action, and nothing
     * here picks between them. Their defaults are string resources passed through Kotlin's
     * locale-invariant uppercase(), while text a caller passes in is used as is.
     */
    val appBarPrimaryStartActionText: String
    val appBarPrimaryFinishActionText: String
    val appBarPrimaryActionTextColor: Color
    val appBarPrimaryActionTextStyle: TextStyle
    /**
     * The card container defaults to the tinted background, its content to the generic text color
     * and its shape to the generic card shape, all from the internal theme's generics template.
     */
    val cardTimeDistanceContainerColor: Color
    val cardTimeDistanceContentColor: Color
    val cardTimeDistanceShape: Shape
    val cardTimeDistanceTextStyle: TextStyle
    val routeMapLineColor: Color

    // tracking settings
    val trackingIntervalInSeconds: Long
    /**
     * generate defaults both tracking intervals to 5, seconds as a Long and meters as an Int.
     * Nothing here rejects zero or negative values.
     */
    val trackingIntervalInMeters: Int

    // route point reach settings
    val reachedWaypointDistance: Int

    /**
     * reachedWaypointDistance defaults to 20 as a plain Int, with no unit conversion or bounds
     * applied here. The route line defaults to Color.Red.
     */
    companion object {
        @Composable
        fun generate(
            appBarTitle: String = "",
            appBarTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            appBarPrimaryActionButtonColor: Color = Color.Transparent,
            appBarPrimaryActionStartText: String = stringResource(id = R.string.start_route).uppercase(),
            appBarPrimaryActionFinishText: String = stringResource(id = R.string.finish_route).uppercase(),
            appBarPrimaryActionTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            appBarPrimaryActionTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            cardTimeDistanceContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            cardTimeDistanceContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            cardTimeDistanceShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            cardTimeDistanceTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            routeMapLineColor: Color = Color.Red,
            trackingIntervalInSeconds: Long = 5L,
            trackingIntervalInMeters: Int = 5,
            reachedWaypointDistance: Int = 20,
        ): RouteMapTemplate {
            return object : RouteMapTemplate {
                override val appBarTitle: String = appBarTitle
                override val appBarTitleTextStyle: TextStyle = appBarTitleTextStyle
                override val appBarPrimaryActionButtonColor: Color = appBarPrimaryActionButtonColor
                /**
                 * The generate parameters are named appBarPrimaryActionStartText and
                 * appBarPrimaryActionFinishText, while the properties swap the word order. Callers
                 * using named arguments must use the parameter spelling.
                 */
                override val appBarPrimaryStartActionText: String = appBarPrimaryActionStartText
                override val appBarPrimaryFinishActionText: String = appBarPrimaryActionFinishText
                override val appBarPrimaryActionTextColor: Color = appBarPrimaryActionTextColor
                override val appBarPrimaryActionTextStyle: TextStyle = appBarPrimaryActionTextStyle
                override val cardTimeDistanceContainerColor: Color = cardTimeDistanceContainerColor
                override val cardTimeDistanceContentColor: Color = cardTimeDistanceContentColor
                override val cardTimeDistanceShape: Shape = cardTimeDistanceShape
                override val cardTimeDistanceTextStyle: TextStyle = cardTimeDistanceTextStyle
                override val routeMapLineColor: Color = routeMapLineColor
                override val trackingIntervalInSeconds: Long = trackingIntervalInSeconds
                override val trackingIntervalInMeters: Int = trackingIntervalInMeters
                override val reachedWaypointDistance: Int = reachedWaypointDistance
            }
        }
    }
}
