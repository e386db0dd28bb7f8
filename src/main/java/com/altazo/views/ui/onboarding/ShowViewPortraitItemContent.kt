package com.altazo.views.ui.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.views.ui.interests.IInterestsViewModel

/**
 * Item slot for the lazy list whose body draws nothing.
 */
internal class ShowViewPortraitItemContent(private val viewModel: IInterestsViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The provider type is read but nothing is drawn for this item.
        viewModel.providerType
    }
}
