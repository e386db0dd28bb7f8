/*
 * Lets the cancel button be used as content inside an AnimatedVisibilityScope, forwarding the view
 * model's searchActive flag to ShowCancelButton.
 */
package com.altazo.views.ui.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SearchCancelButtonContent(
    private val viewModel: ISearchViewModel,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        ShowCancelButton(
            modifier = Modifier,
            activeState = viewModel.searchActive
        )
    }
}
