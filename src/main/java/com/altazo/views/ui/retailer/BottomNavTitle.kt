/*
 * Holds a view model so that a later call renders its Title.
 */
package com.altazo.views.ui.retailer

import androidx.compose.runtime.Composable

internal class BottomNavTitle(
  private val viewModel: BaseRetailerLocationDetailViewModel
){
  @Composable
  operator fun invoke() {
    Title(viewModel)
  }
}
