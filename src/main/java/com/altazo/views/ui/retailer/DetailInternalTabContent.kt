/*
 * Renders the detail tab content as a lazy list item, but only while the view model's showTabs is
 * true.
 */
package com.altazo.views.ui.retailer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailTabProvider

internal class DetailInternalTabContent(
  private val viewModel: BaseRetailerLocationDetailViewModel,
  private val itemModifier: Modifier,
) {
  @Composable
  operator fun invoke(item: LazyItemScope) {
    if (viewModel.showTabs) {
      // The one view model is cast to both the tab-provider and collapsable-header interfaces; a
      // view model lacking either would throw ClassCastException here.
      RetailerDetailTabContent(
        modifier = itemModifier,
        tabProvider = viewModel as IRetailerLocationDetailTabProvider,
        tabs = viewModel.contentTabs,
        collapsableHandler = viewModel as ICollapsableHeader,
        visibilityHandler = viewModel
      )
    }
  }
}
