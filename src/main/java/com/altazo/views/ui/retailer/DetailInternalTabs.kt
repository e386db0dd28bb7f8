/*
 * Renders the tab row as a lazy list item while showTabs is true, and pushes the row's measured
 * height to the view model's collapsable stored under the key "Tabs".
 */
package com.altazo.views.ui.retailer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density

import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailTabProvider

internal class DetailInternalTabs(
  private val viewModel: BaseRetailerLocationDetailViewModel,
  private val density: Density
) {
  @Composable
  operator fun invoke(item: LazyItemScope) {
    if (viewModel.showTabs) {
      // Records the measured tab row height so the header can collapse by that amount
      val modifier = Modifier.onGloballyPositioned {
        // Compose calls this after layout whenever the row's position or size changes, so the
        // stored height tracks the current size.
        viewModel.getCollapsable("Tabs").setCollapsableHeight(
          with(density) {
            // Converts the pixel height to dp with the given density, so 150 px at density 2.5
            // becomes 60 dp.
            it.size.height.toDp()
          }
        )

      }
      RetailerLocationDetailTabView(
        modifier = modifier,
        tabs = viewModel.contentTabs,
        tabProvider = viewModel as IRetailerLocationDetailTabProvider,
        collapsableHandler = viewModel as ICollapsableHeader
      )
    }
  }
}
