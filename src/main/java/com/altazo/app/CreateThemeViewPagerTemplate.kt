/*
 * Supplies the view pager template directly from the library's generate call, without arguments.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.common.ViewPagerTemplate

@Composable
fun createThemeViewPagerTemplate(): ViewPagerTemplate {
    return ViewPagerTemplate.generate()
}
