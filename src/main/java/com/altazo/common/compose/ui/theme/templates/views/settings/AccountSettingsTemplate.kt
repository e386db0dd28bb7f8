package com.altazo.common.compose.ui.theme.templates.views.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * A template for account settings, defining UI parameters
 * for various components in the account settings screen.
 *
 */
interface AccountSettingsTemplate {

    /**
     * Background color of the entire account settings screen.
     */
    val surfaceColor: Color

    /**
     * Content color of the account settings screen.
     * This color is used for content displayed on top of the background color.
     */
    val contentColor: Color

    /**
     * Text color for the save button in the account settings screen.
     */
    val saveButtonTextColor: Color

    /**
     * Background color for the save button in the account settings screen.
     */
    val saveButtonBgColor: Color

    /**
     * Text style for the save button in the account settings screen.
     */
    val saveButtonTextStyle: TextStyle

    /**
     * Color for dividers in the account settings screen.
     */
    val dividerColor: Color

    /**
     * Content color for the delete account button in the account settings screen.
     */
    val deleteButtonContentColor: Color

    /**
     * Shape of the delete account button in the account settings screen.
     */
    val deleteButtonShape: Shape

    /**
     * Container color for the delete account button in the account settings screen.
     */
    val deleteButtonContainerColor: Color

    /**
     * Text style for the delete account button in the account settings screen.
     */
    val deleteButtonTextStyle: TextStyle

    /**
     * Border color for the delete account button in the account settings screen.
     */
    val deleteButtonBorderColor: Color

    /**
     * Border width for the delete account button in the account settings screen.
     */
    val deleteButtonBorderWidth: Dp

    /**
     * The factory must be called from a composable, because most defaults read
     * LocalThemeTemplateInternal and the result depends on the theme in effect at that point.
     */
    companion object{
        /**
         * Generates an instance of [AccountSettingsTemplate] with provided or default values.
         *
         * @return An instance of [AccountSettingsTemplate].
         */
        @Composable
        fun generate(
            surfaceColor: Color = Color.Transparent,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            saveButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            saveButtonBgColor: Color = Color.Transparent,
            saveButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle,
            dividerColor: Color = Color.Transparent,
            deleteButtonContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            deleteButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            deleteButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            deleteButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle,
            deleteButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            deleteButtonBorderWidth: Dp = 1.5.dp
        ): AccountSettingsTemplate {
            // Values are fixed when the object is built, so a theme change takes effect only after
            // generate is called again.
            return object : AccountSettingsTemplate {
                /**
                 * A transparent surface, the default, lets the parent background show through the
                 * screen.
                 */
                override val surfaceColor: Color = surfaceColor
                override val contentColor: Color = contentColor
                /**
                 * By default the save button uses the generic text color on a transparent
                 * background, so it reads as a text button rather than a filled one.
                 */
                override val saveButtonTextColor: Color =
                    saveButtonTextColor
                override val saveButtonBgColor: Color =
                    saveButtonBgColor
                override val saveButtonTextStyle: TextStyle =
                    saveButtonTextStyle
                /**
                 * The default divider color is transparent, so dividers still take up their space
                 * but are not visible.
                 */
                override val dividerColor: Color = dividerColor
                override val deleteButtonContentColor: Color =
                    deleteButtonContentColor
                override val deleteButtonShape: Shape =
                    deleteButtonShape
                /**
                 * By default the container and the border both use the primary button color, so
                 * the 1.5.dp border does not stand out against the fill; giving either one its own
                 * value makes the outline visible.
                 */
                override val deleteButtonContainerColor: Color =
                    deleteButtonContainerColor
                override val deleteButtonTextStyle: TextStyle =
                    deleteButtonTextStyle
                override val deleteButtonBorderColor: Color =
                    deleteButtonBorderColor
                /**
                 * A width of 0.dp leaves the border with no visible width, whatever its color.
                 */
                override val deleteButtonBorderWidth: Dp =
                    deleteButtonBorderWidth
            }
        }
    }
}
