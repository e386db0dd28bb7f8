package com.altazo.common.compose.ui.theme.templates.common.app_common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * This interface defines how the app bar look
 */
interface AppBarTemplate {

    /**
     * Color of the app bar background
     */
    val appBarBackgroundContainerColor: Color

    /**
     * Color of the app bar title
     */
    val titleContentColor: Color

    /**
     * Color of the action icons; defaults to the same generic text color as the title.
     */
    val actionIconContentColor: Color

    /**
     * Defaults read LocalThemeTemplateInternal, so generate must run inside composition under that
     * provider.
     */
    companion object {
        /**
         * Creates a new instance of [AppBarTemplate]
         * @param appBarBackgroundContainerColor Color of the app bar background
         * @param titleContentColor Color of the app bar title
         *
         * @return A new instance of [AppBarTemplate]
         */
        @Composable
        fun generate(
            appBarBackgroundContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            titleContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            actionIconContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
        ) = object : AppBarTemplate {
            // Values are captured once at creation; the returned object does not follow later
            // theme changes.
            override val appBarBackgroundContainerColor: Color = appBarBackgroundContainerColor
            override val titleContentColor: Color = titleContentColor
            override val actionIconContentColor: Color = actionIconContentColor
        }
    }
}
