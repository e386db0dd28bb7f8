/*
 * Defines the colors for a user input area and a composable factory that fixes them in an
 * anonymous implementation.
 */
package com.altazo.common.compose.ui.theme.templates.shared.userinput

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface UserInputTemplate{
    val containerColor: Color?
    val composeMessageTextColor: Color

    companion object {
        /**
         * This is composable because the default message color reads the current theme template.
         * That default is the theme's generic text color at 30% alpha.
         */
        @Composable
        fun generate(
            color: Color? = null,
            messageTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(alpha = 0.3f)
        ): UserInputTemplate =
            object : UserInputTemplate {
                override val containerColor: Color? = color
                override val composeMessageTextColor: Color = messageTextColor
            }
    }
}
