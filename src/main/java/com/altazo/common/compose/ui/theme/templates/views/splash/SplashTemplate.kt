/*
 * Holds splash-screen theme values: a background painter, a background URL and the forceWhoAreYou
 * flag. The composable factory captures its arguments in an anonymous implementation and defaults
 * the painter to the bundled img_splash drawable.
 */
package com.altazo.common.compose.ui.theme.templates.views.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.R

@Stable
interface SplashTemplate {
    val splashBackground: Painter
    val splashBackgroundUrl: String
    val forceWhoAreYou: Boolean

    companion object {
        /**
         * Composable because the default painter comes from painterResource, which only works
         * during composition.
         */
        @Composable
        fun generate(
            splashBackground: Painter = painterResource(R.drawable.img_splash),
            splashBackgroundUrl: String = "",
            forceWhoAreYou: Boolean = false
        ): SplashTemplate = object: SplashTemplate {
            override val splashBackground: Painter = splashBackground
            override val splashBackgroundUrl: String = splashBackgroundUrl
            override val forceWhoAreYou: Boolean = forceWhoAreYou
        }
    }
}
