/*
 * Renders DetailUI for the stored view model using the stored modifier.
 */
package com.altazo.views.ui.retailer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RetailerLocationDetailViewBody(
  private val modifier: Modifier,
  private val viewModel: BaseRetailerLocationDetailViewModel
) {
  @Composable
  operator fun invoke(
    it: PaddingValues
  ) {
    // The padding passed to each call is appended to the stored modifier, so the content is inset
    // by those values.
    DetailUI(
      modifier = modifier.padding(it),
      viewModel = viewModel
    )
  }
}
