/*
 * Defines composable lambdas. One draws CategorySelectAndJoin at full size with the placeholder
 * view model, and the other wraps it in AppCommonTheme3 inside a BoxScope.
 */
package com.altazo.views.ui.category

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.theme.AppCommonTheme3

internal val lambda1: @Composable () -> Unit = {
    CategorySelectAndJoin(
        Modifier.fillMaxSize(),
        getICategorySelectAndJoinViewModelPlaceholder()
    )
}

internal val lambda2: @Composable BoxScope.() -> Unit = {
    AppCommonTheme3 {
        // Draws the list inside the theme, so it renders with that theme's styling.
        lambda1()
    }
}
