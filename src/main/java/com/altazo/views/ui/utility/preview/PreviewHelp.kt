/*
 * Wraps preview content in the main full-screen image background and the common theme, after
 * pointing IThemeTemplate at the current context's resources.
 */
package com.altazo.views.ui.utility.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground

object PreviewHelp {

    @Composable
    fun PreviewWithMainBackground(content: @Composable () -> Unit) {
        val context = LocalContext.current
        // Runs on every recomposition, before the background and theme below are composed.
        IThemeTemplate.setResources {
            context.resources
        }

        MainFullScreenImageBackground {
            AppCommonTheme3 {
                content()
            }
        }

    }
}
