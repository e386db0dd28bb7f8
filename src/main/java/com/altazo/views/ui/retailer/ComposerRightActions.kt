/*
 * Stores a view model and renders RightActions for it whenever it is invoked from a RowScope.
 */
package com.altazo.views.ui.retailer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class ComposerRightActions(private val viewModel: BaseRetailerLocationDetailViewModel) {
  @Composable
  operator fun invoke(it: RowScope) {
    RightActions(viewModel)
  }
}
