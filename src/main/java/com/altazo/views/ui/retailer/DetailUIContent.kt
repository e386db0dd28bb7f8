/*
 * Stores a view model and renders DetailInternal for it whenever invoked.
 */
package com.altazo.views.ui.retailer

import androidx.compose.runtime.Composable

internal class DetailUIContent(
  private val viewModel: BaseRetailerLocationDetailViewModel
) {
  @Composable
  operator fun invoke() {
    DetailInternal(viewModel)
  }
}
