/*
 * Chooses which onboarding page to show from a page index, passing the same view model to each
 * page.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class InputPageContent(
    private val currentPage: Int,
    private val viewModel: PhoneEntryViewModel,
    private val onNext: (Int) -> Unit
) {
    @Composable
    internal operator fun ColumnScope.invoke() {
        // Index 0 maps to FirstPage and index 1 to SecondPage. Any other value, including a
        // negative one, shows ThirdPage, which needs the view model to also be an
        // IAssociatedAccountsViewModel.
        when (currentPage) {
            0 -> FirstPage(viewModel = viewModel, onNext = onNext)
            1 -> SecondPage(viewModel, onNext)
            else -> ThirdPage(viewModel = viewModel as IAssociatedAccountsViewModel)
        }
    }
}
