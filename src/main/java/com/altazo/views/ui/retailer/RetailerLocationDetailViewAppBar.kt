/*
 * Stores a view model and renders its AppBar stretched to the full available width each time it is
 * invoked.
 */
package com.altazo.views.ui.retailer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RetailerLocationDetailViewAppBar(
  private val viewModel: BaseRetailerLocationDetailViewModel
) {
  @Composable
  operator fun invoke() {
    AppBar(
      modifier = Modifier.fillMaxWidth(),
      viewModel = viewModel
    )
  }
}
