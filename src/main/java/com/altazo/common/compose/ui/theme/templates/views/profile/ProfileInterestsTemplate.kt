package com.altazo.common.compose.ui.theme.templates.views.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Kept only for callers still reading interest colours from the profile template; new code reads
 * the separate interests template.
 */
@Deprecated("Use InterestsTemplate as a separate setting")
interface ProfileInterestsTemplate {

    val interestsSurfaceColor: Color
    val interestsContentColor: Color

    companion object {

        /**
         * Defaults read the current internal theme, so this must be called from composition and
         * the result follows that theme.
         */
        @Composable
        fun generate(
            interestsSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            interestsContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
        ): ProfileInterestsTemplate {
            return object : ProfileInterestsTemplate {
                override val interestsSurfaceColor: Color = interestsSurfaceColor
                override val interestsContentColor: Color = interestsContentColor
            }
        }
    }
}
