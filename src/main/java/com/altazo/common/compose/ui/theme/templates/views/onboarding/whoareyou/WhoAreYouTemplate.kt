/*
 * Describes the look and a few switches of the Who Are You onboarding screen as a read-only
 * interface of colors, shapes, strings and flags. The companion's generate builds an instance;
 * most defaults are read from the generic template in LocalThemeTemplateInternal and from string
 * resources, so it must run inside a composition. DefaultTextInputColors gives the outlined text
 * field palette that generate uses unless textInputColors is passed. Each instance holds fixed
 * values, so a theme change shows only after generate runs again.
 */
package com.altazo.common.compose.ui.theme.templates.views.onboarding.whoareyou

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Template for the Who Are You screen
 */
interface WhoAreYouTemplate {
    // General scaffold colors
    val viewScaffoldContainerColor: Color
    /**
     * Default from generate is the generic template's text color, while the scaffold container
     * defaults to transparent.
     */
    val viewScaffoldContentColor: Color

    // AppBar title
    val viewAppBarTitleString: String
    // Main container colors
    val viewContainerColor: Color
    val viewContentColor: Color
    /**
     * generate defaults this to RectangleShape, so the main container has square corners unless a
     * shape is given.
     */
    val viewContainerShape: Shape

    /**
     * Defaults to true in generate; viewTitleString is stored even when this is false.
     */
    val viewShowTitle: Boolean
    val viewTitleString: String

    // Image options
    val viewShowAvatarSelection: Boolean
    /**
     * When not passed to generate, this takes whatever viewContentColor was given, because a
     * Kotlin default may read an earlier parameter.
     */
    val viewImageTextColor: Color

    // Handles and validation
    val viewHandlesUniqueTextColor: Color

    /**
     * Defaults to the generic template's pill shape, the same default as viewNextButtonShape.
     */
    val viewInputShape: Shape

    // Next/Finalize button
    val viewNextButtonText: String
    /**
     * The next button defaults to primaryButton fill, text-colored border and inverseText content,
     * so content contrasts with the fill.
     */
    val viewNextButtonContainerColor: Color
    val viewNextButtonBorderColor: Color
    val viewNextButtonContentColor: Color
    val viewNextButtonShape: Shape

    // Email and phone
    val viewIsEmailOptional: Boolean
    /**
     * Both optional flags default to true in generate.
     */
    val viewIsPhoneOptional: Boolean

    /**
     * Defaults to DefaultTextInputColors(), which is evaluated only when the caller passes no
     * value.
     */
    val textInputColors: TextFieldColors

    val forceShowEmailField: Boolean
    val forceAllowEmailInput: Boolean

    /**
     * showToggle and useSkipButton default to true and useFirstListener to false.
     */
    val showToggle: Boolean
    val useSkipButton: Boolean
    val useFirstListener: Boolean

    companion object {
        /**
         * Creates the default outlined text field colors from the generic theme template.
         */
        @Composable
        fun DefaultTextInputColors(): TextFieldColors {
            // Every text, label and cursor color comes from the generic text color, and every
            // container from tintedBackground, in all four states. Borders are transparent in each
            // state, so an error shows only through the red text, label and cursor. copy's first
            // argument is alpha, so disabled labels and most placeholders use 60 percent opacity
            // and disabled placeholders 30 percent.
            return OutlinedTextFieldDefaults.colors(
                // Text values (editable)
                focusedTextColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
                unfocusedTextColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
                disabledTextColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
                errorTextColor = Color.Red,
                // Backgrounds (input region)
                focusedContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
                unfocusedContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
                disabledContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
                errorContainerColor = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
                // Labels
                focusedLabelColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
                unfocusedLabelColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
                disabledLabelColor = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(0.6f),
                errorLabelColor = Color.Red,
                // Cursor
                cursorColor = LocalThemeTemplateInternal.current.genericsTemplate().text,
                errorCursorColor = Color.Red,
                // Border
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                errorBorderColor = Color.Transparent,
                // Placeholders
                focusedPlaceholderColor = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(0.6f),
                unfocusedPlaceholderColor = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(0.6f),
                disabledPlaceholderColor = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(0.3f),
                errorPlaceholderColor = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(0.6f),
            )
        }

        /**
         * Each call returns a new anonymous object that copies every argument into a val. The
         * object exposes what the caller passed or the defaults resolved during this composition.
         * Default order matters: viewImageTextColor and viewHandlesUniqueTextColor read
         * viewContentColor, so generate(viewContentColor = Color.Blue) makes both blue unless they
         * are also given. viewTitleString and viewNextButtonText both default to the
         * create_profile string resource.
         */
        @Composable
        fun generate(
            // General scaffold colors
            viewScaffoldContainerColor: Color = Color.Transparent,
            viewScaffoldContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

            // AppBar title
            viewAppBarTitleString: String = String(),
            // Main container colors
            viewContainerColor: Color = Color.Transparent,
            viewContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            viewContainerShape: Shape = RectangleShape,

            // Title
            viewTitleString: String = stringResource(R.string.create_profile),
            viewShowTitle: Boolean = true,

            // Image options
            viewImageTextColor: Color = viewContentColor,
            viewShowAvatarSelection: Boolean = false,

            // Handles and validation
            viewInputShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            viewHandlesUniqueTextColor: Color = viewContentColor,

            // Next/Finalize button
            viewNextButtonText: String = stringResource(R.string.create_profile),
            viewNextButtonContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            viewNextButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            viewNextButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            viewNextButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,

            viewIsEmailOptional: Boolean = true,
            viewIsPhoneOptional: Boolean = true,

            // Input colors
            textInputColors: TextFieldColors = DefaultTextInputColors(),
            forceShowEmailField: Boolean = true,
            forceAllowEmailInput: Boolean = true,
            // Members that the app's template factories give.
            showToggle: Boolean = true,
            useSkipButton: Boolean = true,
            useFirstListener: Boolean = false,
        ): WhoAreYouTemplate = object : WhoAreYouTemplate {
            // The right-hand names resolve to generate's parameters, because Kotlin looks at local
            // names before the object's members. Each initializer reads only parameters, so the
            // order of these vals does not matter.
            override val showToggle: Boolean = showToggle
            override val useSkipButton: Boolean = useSkipButton
            override val useFirstListener: Boolean = useFirstListener
            // General scaffold colors
            override val viewScaffoldContainerColor: Color = viewScaffoldContainerColor
            override val viewScaffoldContentColor: Color = viewScaffoldContentColor

            // AppBar title
            override val viewAppBarTitleString: String = viewAppBarTitleString
            // Main container colors
            override val viewContainerColor: Color = viewContainerColor
            // Holds the resolved content color. The image and handle colors were already derived
            // from it when generate ran, so they stay fixed in this instance.
            override val viewContentColor: Color = viewContentColor
            override val viewContainerShape: Shape = viewContainerShape

            override val viewTitleString: String = viewTitleString
            override val viewShowTitle: Boolean = viewShowTitle

            // Image options
            override val viewShowAvatarSelection: Boolean = viewShowAvatarSelection
            override val viewImageTextColor: Color = viewImageTextColor

            // Handles and validation
            override val viewHandlesUniqueTextColor: Color = viewHandlesUniqueTextColor
            override val viewInputShape: Shape = viewInputShape

            // Next/Finalize button
            override val viewNextButtonText: String = viewNextButtonText
            override val viewNextButtonContainerColor: Color = viewNextButtonContainerColor
            override val viewNextButtonBorderColor: Color = viewNextButtonBorderColor
            override val viewNextButtonContentColor: Color = viewNextButtonContentColor
            override val viewNextButtonShape: Shape = viewNextButtonShape

            override val viewIsEmailOptional: Boolean = viewIsEmailOptional
            override val viewIsPhoneOptional: Boolean = viewIsPhoneOptional

            // Holds the same TextFieldColors object that was passed in or built by
            // DefaultTextInputColors during this call.
            override val textInputColors: TextFieldColors = textInputColors
            // forceShowEmailField and forceAllowEmailInput both default to true in generate.
            override val forceShowEmailField: Boolean = forceShowEmailField
            override val forceAllowEmailInput: Boolean = forceAllowEmailInput
        }
    }
}
