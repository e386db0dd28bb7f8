/*
 * Defines the styling values for a location filter screen (current-location button, divider,
 * search text, distance slider and location list rows) and a composable factory that builds them.
 * Every factory parameter has a default, drawn from Material typography, the generic template
 * reached through LocalThemeTemplateInternal, fixed theme colors or a drawable resource. The
 * factory returns an anonymous object that stores the resolved values, so callers override only
 * what differs. Because the defaults read composition locals, the factory must be called during
 * composition.
 */
package com.altazo.common.compose.ui.theme.templates.shared.filter

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Holds only read-only values, so a template cannot be changed after it is created; to change a
 * style, call generate again with different arguments.
 */
interface LocationFilterTemplate {
    val currentLocationButtonTextStyle: TextStyle
    val currentLocationButtonShape: Shape
    val currentLocationButtonBorderColor: Color
    /**
     * By default this and the border color both use the generic primaryButton color, so the border
     * only stands out when one of them is overridden.
     */
    val currentLocationButtonColor: Color
    val currentLocationButtonContentColor: Color
    val filterableLocationDividerColor: Color
    val locationSearchTextTextStyle: TextStyle
    /**
     * Both track colors default to commonBlue, so the slider shows no difference between the
     * selected and unselected range unless one is overridden.
     */
    val locationSearchDistanceSliderActiveTrackColor: Color
    val locationSearchDistanceSliderInactiveTrackColor: Color
    /**
     * Defaults to Color.Transparent, which hides tick marks on the active part of the track.
     */
    val locationSearchDistanceSliderActiveTickColor: Color
    val locationSearchDistanceSliderThumbColor: Color
    val locationSearchDistanceTextStyle: TextStyle
    /**
     * The default comes from painterResource, so it must be resolved in composition, like the
     * other defaults.
     */
    val locationListItemIcon: Painter
    val locationListItemIconTintColor: Color
    val locationListItemLocationNameTextStyle: TextStyle

    companion object {
        /**
         * Each default is evaluated only when its argument is left out, and it reads the theme in
         * place at the call site. For example, generate(locationListItemIconTintColor = Color.Red)
         * keeps the other fourteen defaults and changes only the icon tint.
         */
        @Composable
        fun generate(
            currentLocationButtonTextStyle: TextStyle = MaterialTheme.typography.labelLarge,
            currentLocationButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            currentLocationButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            currentLocationButtonColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            currentLocationButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            filterableLocationDividerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericDividerColor,
            locationSearchTextTextStyle: TextStyle = MaterialTheme.typography.labelLarge,
            locationSearchDistanceSliderActiveTrackColor: Color = commonBlue,
            locationSearchDistanceSliderInactiveTrackColor: Color = commonBlue,
            locationSearchDistanceSliderActiveTickColor: Color = Color.Transparent,
            locationSearchDistanceSliderThumbColor: Color = appWhite,
            locationSearchDistanceTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            locationListItemIcon: Painter = painterResource(R.drawable.icn_map_pin_filled),
            locationListItemIconTintColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            locationListItemLocationNameTextStyle: TextStyle = MaterialTheme.typography.bodyMedium
        ): LocationFilterTemplate = object : LocationFilterTemplate {
            // Each property is copied once from the matching parameter when the object is built.
            // Later theme changes reach the template only if generate runs again on recomposition.
            override val currentLocationButtonTextStyle: TextStyle = currentLocationButtonTextStyle
            override val currentLocationButtonShape: Shape = currentLocationButtonShape
            override val currentLocationButtonBorderColor: Color = currentLocationButtonBorderColor
            override val currentLocationButtonColor: Color = currentLocationButtonColor
            override val currentLocationButtonContentColor: Color = currentLocationButtonContentColor
            override val filterableLocationDividerColor: Color = filterableLocationDividerColor
            override val locationSearchTextTextStyle: TextStyle = locationSearchTextTextStyle
            override val locationSearchDistanceSliderActiveTrackColor: Color = locationSearchDistanceSliderActiveTrackColor
            override val locationSearchDistanceSliderInactiveTrackColor: Color = locationSearchDistanceSliderInactiveTrackColor
            override val locationSearchDistanceSliderActiveTickColor: Color = locationSearchDistanceSliderActiveTickColor
            override val locationSearchDistanceSliderThumbColor: Color = locationSearchDistanceSliderThumbColor
            override val locationSearchDistanceTextStyle: TextStyle = locationSearchDistanceTextStyle
            override val locationListItemIcon: Painter = locationListItemIcon
            override val locationListItemIconTintColor: Color = locationListItemIconTintColor
            override val locationListItemLocationNameTextStyle: TextStyle = locationListItemLocationNameTextStyle
        }
    }
}
