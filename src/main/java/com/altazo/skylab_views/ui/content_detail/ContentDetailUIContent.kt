/*
 * Wraps a view model in a callable object whose composable invoke renders ContentDetailInternal
 * with it.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.runtime.Composable

internal class ContentDetailUIContent(private val viewModel: IContentDetailsViewModel) {
    @Composable
    operator fun invoke() {
        ContentDetailInternal(viewModel)
    }
}
