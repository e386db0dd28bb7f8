/*
 * Builds the content browse template, making the background and topic text transparent and taking
 * its two active-state colors from the current theme's generics template.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.templates.views.contentbrowse.ContentBrowseTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
private fun rememberContentBrowseTemplate(): ContentBrowseTemplate {
    // Each composition reads the theme template from the nearest provider of LocalThemeTemplate,
    // so the active colors follow whichever theme is supplied above this call.
    val dTheme = LocalThemeTemplate.current
    return ContentBrowseTemplate.generate(
        backgroundColor = Color.Transparent,
        topicText = Color.Transparent,
        topicActiveBackground = dTheme.genericsTemplate().text,
        iconActiveTint = dTheme.genericsTemplate().defaultBackground,
    )
}
