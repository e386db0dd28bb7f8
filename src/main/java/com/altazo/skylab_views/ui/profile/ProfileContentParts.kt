package com.altazo.skylab_views.ui.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.appbar.composer.preview.PreviewAppBarComposer

/** The profile's scrolling body ([ProfileContentBody]) inside the profile surface. */
@Composable
internal fun ProfileContentSurface(nestedScrollConnection: ProfileNestedScrollConnection, viewModel: BaseProfileViewModel) {
    ProfileContentBody(nestedScrollConnection, viewModel).invoke()
}

/** Preview body of the profile screen ([PreviewProfileBody]). */
@Composable
internal fun PreviewProfileContent(viewModel: BaseProfileViewModel, composer: PreviewAppBarComposer) {
    PreviewProfileBody(viewModel, composer).invoke(PaddingValues())
}
