/*
 * Holds a view model so that a later call from a RowScope renders RightActions for it.
 */
package com.altazo.views.ui.retailer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class BottomNavRightActions(private val viewModel: BaseRetailerLocationDetailViewModel) {
  @Composable
  operator fun invoke(it: RowScope) {
    RightActions(viewModel)
  }
}
