/*
 * Supplies the pull-refresh template from generate, setting only the scale option, to true.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.common.PullRefreshTemplate

@Composable
fun createThemePullRefreshTemplate(): PullRefreshTemplate {
    return PullRefreshTemplate.generate(
        scale = true
    )
}
