/*
 * Holds the surface and content colors and the title and description text styles for a
 * badges-earned view, built by the composable generate factory. Omitted arguments fall back to the
 * generics surface and text colors from LocalThemeTemplateInternal and to MaterialTheme
 * headlineLarge and titleLarge, so generate must run inside composition.
 */
package com.altazo.common.compose.ui.theme.templates.views.achievements

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface BadgesEarnedTemplate {

    val badgesEarnedSurfaceColor: Color
    val badgesEarnedContentColor: Color
    val badgesEarnedTitleTextStyle: TextStyle
    val badgesEarnedDescriptionTextStyle: TextStyle

    companion object {

        @Composable
        fun generate(
            badgesEarnedSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            badgesEarnedContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            badgesEarnedTitleTextStyle: TextStyle = MaterialTheme.typography.headlineLarge,
            badgesEarnedDescriptionTextStyle: TextStyle = MaterialTheme.typography.titleLarge
        ): BadgesEarnedTemplate = object : BadgesEarnedTemplate {

            // Each bare name here resolves to the generate parameter, because Kotlin prefers local
            // names over the object's own members.
            override val badgesEarnedSurfaceColor: Color = badgesEarnedSurfaceColor
            override val badgesEarnedContentColor: Color = badgesEarnedContentColor
            override val badgesEarnedTitleTextStyle: TextStyle = badgesEarnedTitleTextStyle
            override val badgesEarnedDescriptionTextStyle: TextStyle = badgesEarnedDescriptionTextStyle
        }
    }
}
