/*
 * Stores a view model and renders Title for it each time it is invoked.
 */
package com.altazo.views.ui.retailer

import androidx.compose.runtime.Composable

internal class ComposerTitle(
  private val viewModel: BaseRetailerLocationDetailViewModel
){
  @Composable
  operator fun invoke() {
    Title(viewModel)
  }
}
