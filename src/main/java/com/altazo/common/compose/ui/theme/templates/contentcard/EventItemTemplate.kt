/*
 * Holds the colors, text styles, label strings, icons and icon shape used to present an event
 * item, and supplies them through a composable factory. The defaults in generate draw on three
 * sources: the theme template composition local for colors and shape, MaterialTheme's titleSmall
 * style varied by font weight, and Android string and drawable resources, which is why generate
 * must run in composition. The labels and icons come in pairs by topic (paid or free, reservation,
 * on-site or off-site, and scheduled note), so a renderer can pick one text and one painter for
 * each case. The returned object only stores the values resolved at the call.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Template extension to support parameters and additional configuration of the [EventItem] composable
 *
 * To setup your theme to use custom colors, this file is meant to be additive to the base template classes that will allow you to set
 * additional properties.
 *
 * @see EventItem
 */
public interface EventItemTemplate  {
    public val contentColor : Color
    /**
     * The selected and unselected highlight colors work as a pair; by default the unselected one
     * is transparent, so only a selected item shows the theme's tinted background.
     */
    public val selectedHighlightColor : Color
    public val unselectedHighlightColor : Color
    /**
     * No text style default reads contentColor, so changing contentColor alone leaves these styles
     * with whatever color titleSmall carries.
     */
    public val startTimeTextStyle : TextStyle
    public val titleTextStyle : TextStyle
    public val endTimeTextStyle : TextStyle
    public val locationDescriptionTextStyle : TextStyle

    /**
     * Labels are resolved strings rather than resource ids, so they reflect the locale of the
     * composition that called generate.
     */
    public val generalTitleText : String
    public val  isPaidEventText : String
    public val isFreeEventText : String
    public val isPaidEventIcon : Painter
    public val isFreeEventIcon : Painter

    public val reservationText : String
    public val reservationIcon : Painter

    public val isOnsiteEventText : String
    public val isOffsiteEventText : String
    public val isScheduledNote : String

    public val isOnsiteEventIcon : Painter
    public val noteIcon : Painter
    public val isOffsiteEventIcon : Painter

    /**
     * By default this is the shared circle shape from the theme's generics template, so changing
     * that template changes every item built with defaults.
     */
    public val clickableIconShape : Shape

    public companion object {
        @Composable
        public fun generate(
            selectedHighlightColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            unselectedHighlightColor : Color = Color.Transparent,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            startTimeTextStyle : TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
            titleTextStyle : TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
            endTimeTextStyle : TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
            locationDescriptionTextStyle : TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
            generalTitleText : String = stringResource(R.string.event_information),
            isPaidEventText : String = stringResource(R.string.this_is_paid_event),
            isFreeEventText : String = stringResource(R.string.this_is_free_event),
            isPaidEventIcon : Painter = painterResource(R.drawable.icn_paid),
            isFreeEventIcon : Painter = painterResource(R.drawable.icn_free),
            reservationText : String = stringResource(R.string.this_is_a_reservation),
            reservationIcon : Painter = painterResource(R.drawable.icn_reservation),
            isOnSiteEventText : String = stringResource(R.string.this_is_a_reservation),
            isOffsiteEventText : String = stringResource(R.string.this_is_off_site_event),
            isScheduledNote : String = stringResource(R.string.this_is_a_scheduled_note),
            noteIcon : Painter = painterResource(R.drawable.ic_scheduled_note),
            isOnSiteEventIcon: Painter = painterResource(R.drawable.icn_on_site),
            isOffsiteEventIcon : Painter = painterResource(R.drawable.icn_off_site),
            clickableIconShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
        ) : EventItemTemplate = object : EventItemTemplate {
            override val selectedHighlightColor = selectedHighlightColor
            override val unselectedHighlightColor = unselectedHighlightColor
            override val contentColor= contentColor
            override val startTimeTextStyle = startTimeTextStyle
            override val titleTextStyle = titleTextStyle
            override val endTimeTextStyle = endTimeTextStyle
            override val locationDescriptionTextStyle = locationDescriptionTextStyle

            override val generalTitleText = generalTitleText
            override val isPaidEventText = isPaidEventText
            override val isFreeEventText = isFreeEventText
            override val isPaidEventIcon = isPaidEventIcon
            override val isFreeEventIcon = isFreeEventIcon
            override val reservationText = reservationText
            override val reservationIcon = reservationIcon

            // The parameters are spelled isOnSiteEventText and isOnSiteEventIcon, with a capital
            // S, while the properties are isOnsiteEventText and isOnsiteEventIcon; named arguments
            // must use the parameter spelling.
            override val isOnsiteEventText = isOnSiteEventText
            override val isOffsiteEventText = isOffsiteEventText
            override val isScheduledNote = isScheduledNote
            override val noteIcon = noteIcon

            override val isOnsiteEventIcon = isOnSiteEventIcon
            override val isOffsiteEventIcon = isOffsiteEventIcon

            override val clickableIconShape = clickableIconShape
        }
    }
}
