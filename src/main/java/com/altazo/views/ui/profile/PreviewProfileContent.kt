/*
 * Renders the profile content with a preview app-bar composer, passing both directly to
 * ProfileContent with no other setup.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewAppBarComposer

@Composable
fun PreviewProfileContent(viewModel: BaseProfileViewModel, appBarComposer: PreviewAppBarComposer) {
    ProfileContent(viewModel, appBarComposer)
}
