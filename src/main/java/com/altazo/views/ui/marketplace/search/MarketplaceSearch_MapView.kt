/*
 * Shows the marketplace search map only when the view model currently has a filterable location.
 */
package com.altazo.views.ui.marketplace.search

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.views.ui.map.MapView
import com.altazo.views.ui.map.mappables.IMappable

@Composable
fun <T : Any> MarketplaceSearchMapView(viewModel: BaseMarketplaceSearchViewModel, itemPager: ILazyRmItemPager<T>, mappables: List<IMappable>) {
    val filterableLocation = viewModel.filterableLocation
    // With no location nothing is drawn, so the map appears only after a location filter is set.
    if(filterableLocation != null) {
        // The filter location is converted before being passed to MapView with the pager, view
        // model and map markers.
        MapView(itemPager, viewModel, filterableLocation.toLocation(), mappables)
    }
}
