package com.altazo.skylab_views.ui.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.views.ui.interests.IInterestsViewModel

/**
 * The item scope is accepted only to fit a lazy-list item signature.
 */
internal class ShowViewPortraitItem(private val viewModel: IInterestsViewModel) {
    @Composable
    operator fun invoke(ignore: LazyItemScope) {
        // The provider type is read, but no content is emitted for it
        viewModel.providerType
    }
}
