/*
 * Holds the look of an onboarding screen: background images, system bar colors and icon contrast,
 * guest button styling, text input colors, app bar colors and three extra colors. The companion's
 * generate composable builds an anonymous implementation from its parameters. Most defaults read
 * the current generics template through LocalThemeTemplateInternal, so generate must run in
 * composition where that local is provided. DefaultTextInputColors maps the same template onto
 * outlined text field colors and supplies generate's textInputColors default. Each value is
 * captured once per call as a fixed val, so a later theme change shows up only after generate runs
 * again.
 */
package com.altazo.common.compose.ui.theme.templates.views.onboarding

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface OnboardingTemplate {

    val fullScreenImageBackgroundDark: Int

    val fullScreenImageBackgroundLight: Int

    /**
     * generate fills this from whle_landing_screen_material_1__inside_white_altazo_log when that
     * is non-null, otherwise from fullScreenImageBackgroundUrl.
     */
    val fullScreenImageBackgroundUrl: String

    val systemBarColor: Color

    val navigationBarColor: Color

    /**
     * generate defaults this to the opposite of the system dark setting: a light system theme
     * gives true, a dark one gives false.
     */
    val useDarkIcons: Boolean

    val guestButtonText: String

    val guestButtonContainerColor: Color

    val guestButtonBorderColor: Color

    val guestButtonTextStyle: TextStyle

    val guestButtonTextColor: Color

    val guestButtonShape: CornerBasedShape

    val textInputColors: TextFieldColors

    val textInputBorderColor: Color

    val appBarContainerColor: Color

    val appBarContentColor: Color

    /**
     * spinner, homeVertBarColor and welcomeTextColor have no template-based default in generate
     * and stay Color.Unspecified unless a caller passes a value.
     */
    val spinner: Color
    val homeVertBarColor: Color
    val welcomeTextColor: Color

    companion object {

        /**
         * Reads the template again for each color, so it must also be called in composition. Text,
         * cursor, labels and trailing icons use the template text color, and error text, error
         * cursor and error label use Color.Red. All four container states use tintedBackground.
         * The border takes primaryButton when focused and text otherwise. Placeholders use text at
         * alpha 0.6, or 0.3 when disabled.
         */
        @Composable
        fun DefaultTextInputColors() = OutlinedTextFieldDefaults.colors(
            focusedTextColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            unfocusedTextColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            disabledTextColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            errorTextColor = Color.Red,
            focusedContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            unfocusedContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            disabledContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            errorContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            cursorColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            errorCursorColor = Color.Red,
            focusedBorderColor = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            unfocusedBorderColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            focusedTrailingIconColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            unfocusedTrailingIconColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            disabledTrailingIconColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            focusedLabelColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            unfocusedLabelColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
            errorLabelColor = Color.Red,
            focusedPlaceholderColor = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(alpha = 0.6f),
            unfocusedPlaceholderColor = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(alpha = 0.6f),
            disabledPlaceholderColor = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(alpha = 0.3f),
            errorPlaceholderColor = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(alpha = 0.6f),
        )

        /**
         * Defaults are evaluated only for arguments the caller omits, and several of them are
         * composable calls (stringResource, MaterialTheme, isSystemInDarkTheme). Each nullable
         * alias is merged with an elvis operator. For example, skipLabel = "Skip" gives
         * guestButtonText "Skip". If skipLabel is null, the text comes from GuestButtonText, which
         * defaults to the continue_as_guest string.
         */
        @Composable
        fun generate(
            fullScreenImageBackgroundDark: Int = R.drawable.background,
            fullScreenImageBackgroundLight: Int = R.drawable.background_light,
            fullScreenImageBackgroundUrl: String = "",
            systemBarColor: Color = Color.Transparent,
            navigationBarColor: Color = Color.Transparent,
            useDarkIcons: Boolean = !isSystemInDarkTheme(),
            appBarContainerColor: Color = Color.Transparent,
            appBarContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            GuestButtonText: String =  stringResource(id = R.string.continue_as_guest),
            GuestButtonTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            GuestButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            GuestButtonContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            GuestButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            GuestButtonShape: CornerBasedShape = MaterialTheme.shapes.medium,
            textInputColors: TextFieldColors = DefaultTextInputColors(),
            textInputBorderColor: Color = Color.Transparent,
            // Callers also give these members under other names; a value given here wins.
            skipLabelColor: Color? = null,
            skipLabelStyle: TextStyle? = null,
            skipLabel: String? = null,
            whle_landing_screen_material_1__inside_white_altazo_log: String? = null,
            mobileScreenTextFieldTemplates: TextFieldColors? = null,
            spinner: Color = Color.Unspecified,
            homeVertBarColor: Color = Color.Unspecified,
            welcomeTextColor: Color = Color.Unspecified,
        ) : OnboardingTemplate {
            // A new object is built on every call, and nothing here remembers it, so each
            // recomposition that calls generate yields a fresh instance.
            return object : OnboardingTemplate{
                override val spinner: Color = spinner
                override val homeVertBarColor: Color = homeVertBarColor
                override val welcomeTextColor: Color = welcomeTextColor
                override val fullScreenImageBackgroundDark: Int = fullScreenImageBackgroundDark
                override val fullScreenImageBackgroundLight: Int = fullScreenImageBackgroundLight
                /**
                 * An empty or any other non-null value in the alias still beats
                 * fullScreenImageBackgroundUrl. Only null falls through.
                 */
                override val fullScreenImageBackgroundUrl: String = whle_landing_screen_material_1__inside_white_altazo_log ?: fullScreenImageBackgroundUrl
                override val systemBarColor: Color = systemBarColor
                override val navigationBarColor: Color = navigationBarColor
                override val useDarkIcons: Boolean = useDarkIcons
                /**
                 * guestButtonText, guestButtonTextStyle and guestButtonTextColor each have an
                 * alias, but container color, border color and shape below are taken only from
                 * their own parameters.
                 */
                override val guestButtonText: String = skipLabel ?: GuestButtonText
                override val guestButtonTextStyle: TextStyle = skipLabelStyle ?: GuestButtonTextStyle
                override val guestButtonTextColor: Color = skipLabelColor ?: GuestButtonTextColor
                override val guestButtonContainerColor: Color = GuestButtonContainerColor
                override val guestButtonBorderColor: Color = GuestButtonBorderColor
                override val guestButtonShape: CornerBasedShape = GuestButtonShape
                /**
                 * When mobileScreenTextFieldTemplates is passed and textInputColors is omitted,
                 * DefaultTextInputColors still runs as the default, and its result is then
                 * discarded by the elvis.
                 */
                override val textInputColors: TextFieldColors = mobileScreenTextFieldTemplates ?: textInputColors
                override val textInputBorderColor: Color = textInputBorderColor
                override val appBarContainerColor: Color = appBarContainerColor
                override val appBarContentColor: Color = appBarContentColor
            }
        }
    }
}
