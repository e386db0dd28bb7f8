package com.altazo.common.compose.ui.theme.templates.views.userselection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Read-only styling values for the user selection screen, built by the generate function below.
 */
interface UserSelectionTemplate {
    /**
     * The background color for the user selection list's surface
     */
    val userSelectionSurfaceColor: Color

    /**
     * The color used for the user selection page's user role types
     */
    val userSelectionTypeColor: Color

    /**
     * The container color for the user selection page's Done button
     */
    val userSelectionDoneButtonContainerColor: Color

    /**
     * The content color for the user selection page's Done button
     */
    val userSelectionDoneButtonContentColor: Color

    /**
     * The text used for the done button
     */
    val userSelectionDoneButtonText: String

    /**
     * The Done button defaults to a transparent container, so only its content color and the
     * surface behind it set how it looks.
     */
    companion object {
        /**
         * Composable because the default Done text and colors come from resources and the current
         * theme template.
         */
        @Composable
        fun generate(
            userSelectionSurfaceColor: Color = Color.Transparent,
            userSelectionTypeColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().successGreen,
            userSelectionDoneButtonContainerColor: Color = Color.Transparent,
            userSelectionDoneButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            userSelectionDoneButtonText: String = stringResource(R.string.menu_action_done).uppercase()
        ): UserSelectionTemplate {
            // Getters return the values captured when generate ran; changing the theme later does
            // not update an existing instance.
            return object : UserSelectionTemplate {
                override val userSelectionSurfaceColor: Color
                    get() = userSelectionSurfaceColor

                override val userSelectionTypeColor: Color
                    get() = userSelectionTypeColor

                override val userSelectionDoneButtonContainerColor: Color
                    get() = userSelectionDoneButtonContainerColor

                override val userSelectionDoneButtonContentColor: Color
                    get() = userSelectionDoneButtonContentColor

                /**
                 * The default text is the menu Done string uppercased with the default locale; a
                 * caller passing its own text gets no uppercasing.
                 */
                override val userSelectionDoneButtonText: String
                    get() = userSelectionDoneButtonText
            }
        }
    }
}
