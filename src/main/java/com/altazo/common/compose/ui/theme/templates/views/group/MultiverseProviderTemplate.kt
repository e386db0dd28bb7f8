/*
 * Supplies text, colors, text styles, an edit icon and a divider color for a multiverse provider
 * selector and its teleport URL field as a MultiverseProviderTemplate. generate must run inside a
 * composition, because its defaults read string resources, MaterialTheme typography and the
 * internal theme template, and they create a remembered vector painter. Some defaults are built
 * from earlier parameters, so overriding one value can change others. The returned object only
 * hands back what generate captured.
 */
package com.altazo.common.compose.ui.theme.templates.views.group

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.darkGray
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface MultiverseProviderTemplate {
    val multiverseProviderText: String
    val multiverseProviderTextColor: Color
    /**
     * The default is MaterialTheme's bodyMedium copied with 12.sp and FontWeight.Normal, so the
     * font family and every other attribute still follow the current Material theme.
     */
    val multiverseProviderTextStyle: TextStyle
    val multiverseProviderUnselectedText: String
    val multiverseProviderSelectedTextColor: Color
    /**
     * Unless it is passed separately, this takes whatever value was given for
     * multiverseProviderTextStyleValue. For example, a caller passing only a 14.sp text style also
     * gets 14.sp here and for the teleport heading style.
     */
    val multiverseProviderSelectedTextStyle: TextStyle
    /**
     * The default painter comes from rememberVectorPainter, so it is kept across recompositions at
     * the place where generate is called rather than rebuilt each time.
     */
    val multiverseProviderEditIcon: Painter
    val multiverseProviderEditIconColor: Color
    val multiversProviderDividerColor: Color

    /**
     * The default is the teleport_url_title string upper-cased with invariant-locale rules; a
     * value passed in is used unchanged.
     */
    val multiverseProviderTeleportText: String
    val multiverseProviderTeleportTextColor: Color
    val multiverseProviderTeleportTextStyle: TextStyle
    val multiverseProviderTeleportFieldLabelText: String
    val multiverseProviderTeleportFieldLabelTextColor: Color
    val multiverseProviderTeleportFieldPlaceholderText: String
    val multiverseProviderTeleportFieldPlaceholderTextColor: Color

    companion object {
        /**
         * Kotlin lets a default refer only to parameters declared before it. That is why the
         * selected and teleport style parameters, which reuse multiverseProviderTextStyleValue,
         * come after it; moving them above it would not compile.
         */
        @Composable
        fun generate(
            //Multivers
            multiverseProviderTextValue: String = stringResource(R.string.multiverse_provider).uppercase(),
            multiverseProviderTextColorValue: Color = darkGray,
            multiverseProviderTextStyleValue: TextStyle = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            ),
            multiverseProviderUnselectedTextValue: String = stringResource(R.string.none),
            multiverseProviderSelectedTextColorValue: Color = darkGray,
            multiverseProviderSelectedTextStyleValue: TextStyle = multiverseProviderTextStyleValue,
            multiverseProviderEditIconValue: Painter = rememberVectorPainter(image = Icons.Default.ChevronRight),
            multiverseProviderEditIconColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            multiversProviderDividerColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericDividerColor,

            multiverseProviderTeleportTextValue: String = stringResource(R.string.teleport_url_title).uppercase(),
            multiverseProviderTeleportTextColorValue: Color = darkGray,
            multiverseProviderTeleportTextStyleValue: TextStyle = multiverseProviderTextStyleValue,
            multiverseProviderTeleportFieldLabelTextValue: String = "",
            multiverseProviderTeleportFieldLabelTextColorValue: Color = darkGray,
            multiverseProviderTeleportFieldPlaceholderTextValue: String = stringResource(R.string.teleport_url),
            multiverseProviderTeleportFieldPlaceholderTextColorValue: Color = darkGray
        ): MultiverseProviderTemplate = object : MultiverseProviderTemplate {

            //MultiverseProvider
            override val multiverseProviderText: String
                get() = multiverseProviderTextValue
            // Like every getter here, it returns the value captured when generate ran. Later theme
            // or resource changes show up only after generate is called again.
            override val multiverseProviderTextColor: Color
                get() = multiverseProviderTextColorValue
            override val multiverseProviderTextStyle: TextStyle
                get() = multiverseProviderTextStyleValue
            override val multiverseProviderUnselectedText: String
                get() = multiverseProviderUnselectedTextValue
            override val multiverseProviderSelectedTextColor: Color
                get() = multiverseProviderSelectedTextColorValue
            override val multiverseProviderSelectedTextStyle: TextStyle
                get() = multiverseProviderSelectedTextStyleValue
            override val multiverseProviderEditIcon: Painter
                get() = multiverseProviderEditIconValue
            override val multiverseProviderEditIconColor: Color
                get() = multiverseProviderEditIconColorValue
            // The default is the theme template's genericDividerColor, read through
            // LocalThemeTemplateInternal at the time generate runs.
            override val multiversProviderDividerColor: Color
                get() = multiversProviderDividerColorValue

            override val multiverseProviderTeleportText: String
                get() = multiverseProviderTeleportTextValue
            override val multiverseProviderTeleportTextColor: Color
                get() = multiverseProviderTeleportTextColorValue
            override val multiverseProviderTeleportTextStyle: TextStyle
                get() = multiverseProviderTeleportTextStyleValue
            override val multiverseProviderTeleportFieldLabelText: String
                get() = multiverseProviderTeleportFieldLabelTextValue
            override val multiverseProviderTeleportFieldLabelTextColor: Color
                get() = multiverseProviderTeleportFieldLabelTextColorValue
            override val multiverseProviderTeleportFieldPlaceholderText: String
                get() = multiverseProviderTeleportFieldPlaceholderTextValue
            // The placeholder text and color default to the teleport_url string and darkGray;
            // unlike the two heading texts, the placeholder string is not upper-cased.
            override val multiverseProviderTeleportFieldPlaceholderTextColor: Color
                get() = multiverseProviderTeleportFieldPlaceholderTextColorValue
        }
    }
}
