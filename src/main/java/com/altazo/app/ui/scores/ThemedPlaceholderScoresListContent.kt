/*
 * Shows the placeholder scores list inside AppCommonTheme3, as content for a BoxScope.
 */
package com.altazo.app.ui.scores

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.AppCommonTheme3

internal val themedPlaceholderScoresListContent: @Composable BoxScope.() -> Unit = {
    AppCommonTheme3 {
        placeholderScoresListContent()
    }
}
