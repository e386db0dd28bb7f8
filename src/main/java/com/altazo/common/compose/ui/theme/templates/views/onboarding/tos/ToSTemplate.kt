package com.altazo.common.compose.ui.theme.templates.views.onboarding.tos

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * The terms of service template interface used to provide the interaction
 * values and web view definitions.
 */
interface ToSTemplate {

    /**
     * The tos cancel button container color value to use
     */
    val toSCancelButtonContainerColor: Color

    /**
     * The tos cancel button content/text color value to use
     */
    val toSCancelButtonContentColor: Color

    /**
     * The tos accept button brush gradient color 1 value to use
     */
    val toSAcceptButtonBrushColor1: Color

    /**
     * The tos accept button brush gradient color 2 value to use
     */
    val toSAcceptButtonBrushColor2: Color

    /**
     * The tos accept button content/text color value to use
     */
    val toSAcceptButtonContentColor: Color

    /**
     * The tos cancel button corner shape to use
     */
    val toSCancelButtonShape: CornerBasedShape

    /**
     * The tos accept button corner shape to use
     */
    val toSAcceptButtonShape: CornerBasedShape

    /**
     * The tos web view background color value to use
     */
    val toSWebViewBackgroundColor: Color

    /**
     * The tos web view style corner shape to use
     */
    val toSWebViewShape: CornerBasedShape

    /**
     * The tos web view URL to use
     */
    val toSWebViewUrl: String

    /**
     * Whether a read checkbox is required for T&C and Privacy
     */
    val requireTosPrivacyReadCheckbox: Boolean

    val contentColor: Color
    val showBackButton: Boolean

    /**
     * Every default in generate is read from composition locals (LocalThemeTemplateInternal,
     * MaterialTheme, string resources), so generate can only be called from a composable, and the
     * defaults reflect whichever theme and locale are in effect at that call site.
     */
    companion object {

        /**
         * Generate the terms of service template
         *
         * @param ToSCancelButtonContainerColor Cancel button background/container color (default Transparent)
         * @param ToSCancelButtonContentColor Cancel button content/text color (default text color)
         * @param ToSAcceptButtonBrushColor1 Accept button brush gradient color 1 (default primary button color)
         * @param ToSAcceptButtonBrushColor2 Accept button brush gradient color 2 (default primary button color)
         * @param ToSAcceptButtonContentColor Accept button content/text color (default text color)
         * @param ToSWebViewBackgroundColor Web view background color (default default background color)
         * @param ToSWebViewUrl The terms and conditions url (default R.string.terms_of_service_url)
         * @param ToSWebViewShape The terms and conditions web view shape (default MaterialTheme medium)
         * @param ToSCancelButtonShape The cancel button shape (default MaterialTheme medium)
         * @param ToSAcceptButtonShape The accept button shape (default MaterialTheme medium)
         * @param requireTosPrivacyReadCheckbox Whether a read checkbox is required (default false)
         * @return A new terms of service template instance
         */
        @Composable
        fun generate(
            ToSCancelButtonContainerColor: Color = Color.Transparent,
            ToSCancelButtonContentColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().text,
            ToSAcceptButtonBrushColor1: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().primaryButton,
            ToSAcceptButtonBrushColor2: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().primaryButton,
            ToSAcceptButtonContentColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().text,
            ToSWebViewBackgroundColor: Color = LocalThemeTemplateInternal.current
                .genericsTemplate().defaultBackground,
            ToSWebViewUrl: String = stringResource(id = R.string.terms_of_service_url),
            ToSWebViewShape: CornerBasedShape = MaterialTheme.shapes.medium,
            ToSCancelButtonShape: CornerBasedShape = MaterialTheme.shapes.medium,
            ToSAcceptButtonShape: CornerBasedShape = MaterialTheme.shapes.medium,
            requireTosPrivacyReadCheckbox: Boolean = false,
            // Callers also give the web view colour and url under these names; a value given here wins.
            backgroundColor: Color? = null,
            webViewUrl: String? = null,
            contentColor: Color = Color.Unspecified,
            showBackButton: Boolean = true
        ): ToSTemplate {
            // The anonymous object captures the parameter values once, when generate runs. Later
            // theme or configuration changes reach a template only if generate is called again,
            // for example on recomposition.
            return object: ToSTemplate {
                /**
                 * A property initialized from a constructor parameter of the same name would
                 * shadow it. Here each parameter starts with a capital letter, so the override
                 * reads the parameter and not itself.
                 */
                override val toSCancelButtonContainerColor =
                    ToSCancelButtonContainerColor

                override val toSCancelButtonContentColor =
                    ToSCancelButtonContentColor

                /**
                 * Both brush colors default to the same primaryButton value. Unless a caller
                 * passes two different colors, the accept button gradient renders as a solid
                 * color.
                 */
                override val toSAcceptButtonBrushColor1 =
                    ToSAcceptButtonBrushColor1

                override val toSAcceptButtonBrushColor2 =
                    ToSAcceptButtonBrushColor2

                override val toSAcceptButtonContentColor =
                    ToSAcceptButtonContentColor

                override val toSWebViewBackgroundColor =
                    backgroundColor ?: ToSWebViewBackgroundColor

                /**
                 * By default this comes from the terms_of_service_url string resource, so it can
                 * vary by locale or resource qualifier. Whatever the caller passes is returned
                 * unchanged, without any check on its format.
                 */
                override val toSWebViewUrl =
                    webViewUrl ?: ToSWebViewUrl

                override val toSWebViewShape =
                    ToSWebViewShape

                override val toSCancelButtonShape =
                    ToSCancelButtonShape

                override val toSAcceptButtonShape =
                    ToSAcceptButtonShape

                /**
                 * Unlike the other properties, this one shares its exact name with its parameter.
                 * That still works because the parameter is not a property of the object, so the
                 * initializer reads the parameter and the default of false carries through.
                 */
                override val requireTosPrivacyReadCheckbox =
                    requireTosPrivacyReadCheckbox

                override val contentColor = contentColor

                override val showBackButton = showBackButton
            }
        }
    }
}
