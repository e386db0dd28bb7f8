/*
 * Gathers the look and text of the waypoint detail view: the image size and its empty-image
 * styling, the app bar title and style, the surface and content colours, the text styles, the card
 * shape and colour, and the edit and fallback icons. generate fills each omitted argument from
 * drawable and string resources, Material typography and the app's theme template locals, then
 * stores the results in an anonymous object. Callers must invoke it inside composition, since
 * those defaults read composition locals.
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
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface WaypointDetailTemplate {
    val waypointImageSize: Dp
    /**
     * The five waypointImageEmpty members style one element together. By default it is an
     * add-photo icon in commonBlue on a transparent background with a transparent border, using
     * the generic profile image shape.
     */
    val waypointImageEmptyIcon: Painter
    val waypointImageEmptyShape: Shape
    val waypointImageEmptyBorderColor: Color
    val waypointImageEmptyBgColor: Color
    val waypointImageEmptyIconColor: Color
    val appBarTitle: String
    val appBarTitleTextStyle: TextStyle
    val surfaceColor: Color
    val contentColor: Color
    val titleStyle: TextStyle
    val aboutStyle: TextStyle
    val textCardSurfaceShape: Shape
    val textCardSurfaceColor: Color
    val waypointEditIcon: Painter
    /**
     * Defaults to the main app bar's logo title icon, so it follows whatever the main app bar
     * template supplies.
     */
    val fallbackIcon: Painter
    val cardImageBackgroundColor: Color

    companion object {
        /**
         * Default expressions run only for omitted arguments, left to right, and read the theme at
         * call time. Most theme defaults come from LocalThemeTemplateInternal's generics template,
         * and fallbackIcon comes from LocalThemeTemplate's main app bar template. The parameter
         * order differs from the interface order, so named arguments keep each value matched to
         * the right member.
         */
        @Composable
        fun generate(
            waypointImageEmptyIcon: Painter = painterResource(R.drawable.icn_add_photo_profile),
            waypointImageEmptyShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericProfileImageShape,
            waypointImageEmptyBorderColor: Color = Color.Transparent,
            waypointImageEmptyBgColor: Color = Color.Transparent,
            waypointImageEmptyIconColor: Color = commonBlue,
            appBarTitle: String = stringResource(R.string.course_waypoint),
            appBarTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            surfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            titleStyle: TextStyle = MaterialTheme.typography.titleMedium,
            aboutStyle: TextStyle = MaterialTheme.typography.titleSmall,
            textCardSurfaceShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            textCardSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            waypointImageSize: Dp = 100.dp,
            waypointEditIcon: Painter = painterResource(R.drawable.icn_edit_profile),
            fallbackIcon: Painter = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarLogoTitleIcon,
            cardImageBackgroundColor: Color = Color.White
        ): WaypointDetailTemplate {
            // Each member copies its argument once, so the object does not follow later changes to
            // the theme locals. Calling generate again yields an object that reflects them.
            return object : WaypointDetailTemplate {
                override val waypointImageSize = waypointImageSize
                override val waypointImageEmptyIcon = waypointImageEmptyIcon
                override val waypointImageEmptyShape = waypointImageEmptyShape
                override val waypointImageEmptyBorderColor = waypointImageEmptyBorderColor
                override val waypointImageEmptyBgColor = waypointImageEmptyBgColor
                override val waypointImageEmptyIconColor = waypointImageEmptyIconColor
                override val appBarTitle = appBarTitle
                override val appBarTitleTextStyle = appBarTitleTextStyle
                override val surfaceColor = surfaceColor
                override val contentColor = contentColor
                override val titleStyle = titleStyle
                override val aboutStyle = aboutStyle
                override val textCardSurfaceShape = textCardSurfaceShape
                override val textCardSurfaceColor = textCardSurfaceColor
                override val waypointEditIcon = waypointEditIcon
                override val fallbackIcon = fallbackIcon
                override val cardImageBackgroundColor = cardImageBackgroundColor
            }
        }
    }
}
