/*
 * Holds a create view model and, when invoked, renders LiveStreamCreationContent with it and an
 * unmodified Modifier.
 */
package com.altazo.views.ui.livestream

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PreviewLiveStreamCreationContentLambda(
    private val viewModel: BaseLiveStreamCreateViewModel
) {

    @Composable
    fun invoke() {

        LiveStreamCreationContent(
            modifier = Modifier,
            viewModel = viewModel
        )
    }
}
