/*
 * Exposes ProfileContent as a composable called with padding values; only the stored view model
 * and app bar composer reach it, and the padding is not passed on.
 */
package com.altazo.skylab_views.ui.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewAppBarComposer

internal class PreviewProfileBody(
    private val viewModel: BaseProfileViewModel,
    private val appBarComposer: PreviewAppBarComposer
) {
    @Composable
    operator fun invoke(it: PaddingValues) = ProfileContent(viewModel, appBarComposer)
}
